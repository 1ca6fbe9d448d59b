/*
 * Splits a capital amount into a list of ParcelaFinanceira installments, after first adjusting the
 * capital with simple or compound interest through opMath. getParcelas picks one of three layouts:
 * one installment for the whole amount; equal installments with the rounding leftover on the
 * first; or a down payment first with the remainder split over the rest. Every installment copies
 * the same discount, interest and fine settings; only dates and amounts differ. The result list is
 * a field that is cleared and refilled on each call, so the same List object comes back every time
 * and a previous result is overwritten.
 */
package br.com.calraren.mycrud.util;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * A classe CalculoFinanceiro calcula as parcelas (ParcelaFinanceira) de um valor,
 * aplicando juros simples ou compostos.
 */
public class CalculoFinanceiro {

	/**
	 * Holds the last installment built by getParcelas; it is reassigned on every call and carries
	 * nothing from one call to the next.
	 */
	ParcelaFinanceira obj = null;
	/**
	 * The field has the same name as its type, so calls written opMath.X resolve to this instance,
	 * because a variable name takes precedence over a type name.
	 */
	opMath opMath = new opMath();
	BigDecimalUtil BigDecimalConvert = new BigDecimalUtil();
	DateUtil DateConvert = new DateUtil();
	
	/**
	 * Compared with pm_tp_taxa; any other value leaves the capital as passed.
	 */
	public static final int JURO_SIMPLES = 0;	
	public static final int JURO_COMPOSTO = 1;
	
	public static final int PERCENTUAL = 0;
	public static final int VALOR = 1;
	 
	/**
	 * Compared with pm_periodicidade to step the due dates after the first installment; any other
	 * value leaves every such date equal to pm_dt_baseVencimento.
	 */
	public static final int PERIODO_DIARIO = 0; 
	public static final int PERIODO_SEMANAL = 1; 
	public static final int PERIODO_MENSAL = 2; 
	
	/**
	 * Returned directly, not copied, so a caller holding a result sees it emptied and refilled by
	 * the next call.
	 */
	private List listaParcela = new ArrayList();

	/**
	 * Returns an empty list when pm_qt_parcela is zero or negative. It is also empty when there
	 * are several installments and the down payment, truncated to two places, is nonzero but not
	 * below the truncated capital. The first due date is pm_dt_vencimento moved by
	 * pm_qt_diaPrimeiraParcela through incDay, while later ones step from pm_dt_baseVencimento, so
	 * the two dates are independent.
	 */
	public List getParcelas(BigDecimal pm_vl_capital, int pm_qt_parcela, java.util.Date pm_dt_vencimento, java.util.Date pm_dt_baseVencimento, BigDecimal pm_vl_entrada, int pm_qt_diaPrimeiraParcela, BigDecimal pm_vl_taxa, int pm_tp_taxa, int pm_periodicidade, int pm_qt_periodo, BigDecimal pm_vl_juro, int pm_tp_calculoJuro, int pm_tp_valorJuro, int pm_qt_diaJuro, BigDecimal pm_vl_multa, int pm_tp_multa, int pm_qt_diaMulta, BigDecimal pm_vl_desconto, int pm_qt_diaDesconto) {
		
		// Clearing first keeps entries from a previous call out of this result.
		listaParcela.clear();

        // Interest is applied to the whole capital before splitting, with pm_qt_parcela as the
        // period count, so every layout below divides the adjusted amount.
        if(pm_tp_taxa == CalculoFinanceiro.JURO_COMPOSTO)
        	pm_vl_capital = BigDecimalConvert.parseBigDecimal(opMath.JuroComposto(pm_vl_capital.doubleValue(), pm_vl_taxa.doubleValue(), pm_qt_parcela, true));
        else if(pm_tp_taxa == CalculoFinanceiro.JURO_SIMPLES)
        	pm_vl_capital = BigDecimalConvert.parseBigDecimal(opMath.JuroSimples(pm_vl_capital.doubleValue(), pm_vl_taxa.doubleValue(), pm_qt_parcela, true));
        
        // A single installment takes the whole adjusted capital; pm_vl_entrada is ignored here.
        if(pm_qt_parcela == 1) {
        	obj = new ParcelaFinanceira();
        	obj.setdt_vecto(DateConvert.incDay(pm_dt_vencimento,pm_qt_diaPrimeiraParcela));
        	obj.setvl_parcela(pm_vl_capital);
            obj.setvl_desconto (pm_vl_desconto);
            obj.setqt_dias_desconto(pm_qt_diaDesconto);            
            obj.setvl_juros (pm_vl_juro);
            obj.settp_juros(pm_tp_valorJuro);
            obj.setperiodicidade_juro(pm_qt_diaJuro);
            obj.settp_calculo_juros(pm_tp_calculoJuro);
            obj.setvl_multa(pm_vl_multa);
            obj.settp_multa(pm_tp_multa);
            obj.setqt_dias_multa(pm_qt_diaMulta);
            
            listaParcela.add(obj);
        } 
        else if(pm_qt_parcela > 1){
        	double me_vl_parcela = 0D;
        	
        	// Verifica se existe entrada.
        	if(opMath.TruncarCasasDecimais(pm_vl_entrada.doubleValue(),2) == 0) {
        		
        		obj = new ParcelaFinanceira();
            	obj.setdt_vecto(DateConvert.incDay(pm_dt_vencimento,pm_qt_diaPrimeiraParcela));
            	// The base share is the capital divided by the count; the next line then gives the
            	// first installment whatever the others leave. E.g. if Dividir gives 33.33 for 100
            	// over 3, the first is 100 − 66.66 = 33.34.
            	me_vl_parcela = opMath.Dividir(pm_vl_capital.doubleValue(),pm_qt_parcela);
            	// Joga a diferença na primeira parcela de tal maneira que a soma continue igual o valor informado. 
            	me_vl_parcela = opMath.Subtrair(pm_vl_capital.doubleValue(), opMath.Multiplicar(me_vl_parcela, (pm_qt_parcela-1)));
            	obj.setvl_parcela(BigDecimalConvert.parseBigDecimal(me_vl_parcela));
                obj.setvl_desconto (pm_vl_desconto);
                obj.setqt_dias_desconto(pm_qt_diaDesconto);            
                obj.setvl_juros (pm_vl_juro);
                obj.settp_juros(pm_tp_valorJuro);
                obj.setperiodicidade_juro(pm_qt_diaJuro);
                obj.settp_calculo_juros(pm_tp_calculoJuro);
                obj.setvl_multa(pm_vl_multa);
                obj.settp_multa(pm_tp_multa);
                obj.setqt_dias_multa(pm_qt_diaMulta);
                listaParcela.add(obj);
                String x = obj.getdt_vecto().toString(); 
                
                Date me_dt_vencimento = pm_dt_baseVencimento;                
                // Recomputes the others' share from what the first left: 100 − 33.34 = 66.66 over
                // 2 gives 33.33 each in the example, so the three add up to 100.
                me_vl_parcela = opMath.Subtrair(pm_vl_capital.doubleValue(), me_vl_parcela);
                me_vl_parcela = opMath.Dividir(me_vl_parcela, (pm_qt_parcela-1));
                // Runs pm_qt_parcela − 1 times, each pass advancing the date one step before use,
                // so the second installment falls one period after pm_dt_baseVencimento, not on
                // it.
                for(int i = 1; i < pm_qt_parcela; i++) {
                	if(pm_periodicidade == CalculoFinanceiro.PERIODO_DIARIO)
                		me_dt_vencimento = DateConvert.incDay(me_dt_vencimento,1);
                	else if(pm_periodicidade == CalculoFinanceiro.PERIODO_SEMANAL)
                		me_dt_vencimento = DateConvert.incWeek(me_dt_vencimento, 1);
                	else if(pm_periodicidade == CalculoFinanceiro.PERIODO_MENSAL)
                		me_dt_vencimento = DateConvert.incMonth(me_dt_vencimento, 1);
                	
                	ParcelaFinanceira obj1 = new ParcelaFinanceira();
                	obj1.setdt_vecto(me_dt_vencimento);
                	obj1.setvl_parcela(BigDecimalConvert.parseBigDecimal(me_vl_parcela));
                	obj1.setvl_desconto (pm_vl_desconto);
                  obj1.setqt_dias_desconto(pm_qt_diaDesconto);            
                  obj1.setvl_juros (pm_vl_juro);
                  obj1.settp_juros(pm_tp_valorJuro);
                  obj1.setperiodicidade_juro(pm_qt_diaJuro);
                  obj1.settp_calculo_juros(pm_tp_calculoJuro);
                  obj1.setvl_multa(pm_vl_multa);
                  obj1.settp_multa(pm_tp_multa);
                  obj1.setqt_dias_multa(pm_qt_diaMulta);
                  x = obj1.getdt_vecto().toString(); 
                  listaParcela.add(obj1);                	
                }// Fim for
                
        	}
        	// Existe entrada a ser considerada.
        	else if(opMath.TruncarCasasDecimais(pm_vl_entrada.doubleValue(),2) < opMath.TruncarCasasDecimais(pm_vl_capital.doubleValue(),2)){
        		obj = new ParcelaFinanceira();
            	obj.setdt_vecto(DateConvert.incDay(pm_dt_vencimento,pm_qt_diaPrimeiraParcela));
            	// The first installment is the down payment as returned by TruncarCasasDecimais,
            	// and the remainder below subtracts this same value, so whatever it drops still
            	// ends up in the later installments.
            	me_vl_parcela = opMath.TruncarCasasDecimais(pm_vl_entrada.doubleValue(),2);
            	obj.setvl_parcela(BigDecimalConvert.parseBigDecimal(me_vl_parcela));
                obj.setvl_desconto (pm_vl_desconto);
                obj.setqt_dias_desconto(pm_qt_diaDesconto);            
                obj.setvl_juros (pm_vl_juro);
                obj.settp_juros(pm_tp_valorJuro);
                obj.setperiodicidade_juro(pm_qt_diaJuro);
                obj.settp_calculo_juros(pm_tp_calculoJuro);
                obj.setvl_multa(pm_vl_multa);
                obj.settp_multa(pm_tp_multa);
                obj.setqt_dias_multa(pm_qt_diaMulta);

                listaParcela.add(obj);
                
                // Later due dates step from the base date, independent of the first installment's
                // date.
                Date me_dt_vencimento = pm_dt_baseVencimento;
                // Existe apenas duas parcelas a serem geradas. Primeira = entrada e a segunda deve ser de valor = vl_total - vl_entrada.
                if (pm_qt_parcela == 2) {
                	// With two installments the second takes exactly the capital minus the down
                	// payment; e.g. 100 and 30 give 70.
                	if(pm_periodicidade == CalculoFinanceiro.PERIODO_DIARIO)
                		me_dt_vencimento = DateConvert.incDay(me_dt_vencimento, 1);
                	else if(pm_periodicidade == CalculoFinanceiro.PERIODO_SEMANAL)
                		me_dt_vencimento = DateConvert.incWeek(me_dt_vencimento, 1);
                	else if(pm_periodicidade == CalculoFinanceiro.PERIODO_MENSAL)
                		me_dt_vencimento = DateConvert.incMonth(me_dt_vencimento, 1);

                	obj = new ParcelaFinanceira();
                	obj.setdt_vecto(me_dt_vencimento);
                	obj.setvl_parcela(BigDecimalConvert.parseBigDecimal(opMath.Subtrair(pm_vl_capital.doubleValue(), me_vl_parcela)));
                	obj.setvl_desconto (pm_vl_desconto);
                  obj.setqt_dias_desconto(pm_qt_diaDesconto);            
                  obj.setvl_juros (pm_vl_juro);
                  obj.settp_juros(pm_tp_valorJuro);
                  obj.setperiodicidade_juro(pm_qt_diaJuro);
                  obj.settp_calculo_juros(pm_tp_calculoJuro);
                  obj.setvl_multa(pm_vl_multa);
                  obj.settp_multa(pm_tp_multa);
                  obj.setqt_dias_multa(pm_qt_diaMulta);

                  listaParcela.add(obj);
                }// Fim if
                else {
                	if(pm_periodicidade == CalculoFinanceiro.PERIODO_DIARIO)
                		me_dt_vencimento = DateConvert.incDay(me_dt_vencimento, 1);
                	else if(pm_periodicidade == CalculoFinanceiro.PERIODO_SEMANAL)
                		me_dt_vencimento = DateConvert.incWeek(me_dt_vencimento, 1);
                	else if(pm_periodicidade == CalculoFinanceiro.PERIODO_MENSAL)
                		me_dt_vencimento = DateConvert.incMonth(me_dt_vencimento, 1);
                	
                    obj = new ParcelaFinanceira();
                    obj.setdt_vecto(me_dt_vencimento);              
                    // meAux is the amount left after the down payment; it is split over
                    // pm_qt_parcela − 1 installments, and this second one absorbs the rounding
                    // leftover. E.g. capital 100, down payment 20, 4 installments: if Dividir
                    // gives 26.67 for 80 over 3, this one is 80 − 53.34 = 26.66.
                    double meAux = opMath.Subtrair(pm_vl_capital.doubleValue(), me_vl_parcela);
                    me_vl_parcela = opMath.Subtrair(meAux, opMath.Multiplicar(opMath.Dividir(meAux, (pm_qt_parcela-1)), (pm_qt_parcela-2)));
                    obj.setvl_parcela(BigDecimalConvert.parseBigDecimal(me_vl_parcela));
                    obj.setvl_desconto (pm_vl_desconto);
                   	obj.setqt_dias_desconto(pm_qt_diaDesconto);            
                   	obj.setvl_juros (pm_vl_juro);
                   	obj.settp_juros(pm_tp_valorJuro);
                   	obj.setperiodicidade_juro(pm_qt_diaJuro);
                   	obj.settp_calculo_juros(pm_tp_calculoJuro);
                   	obj.setvl_multa(pm_vl_multa);
                   	obj.settp_multa(pm_tp_multa);
                    obj.setqt_dias_multa(pm_qt_diaMulta);
                    
                    listaParcela.add(obj);
                    
                    // Valor das demais parcelas.
                    me_vl_parcela = opMath.Dividir(meAux, (pm_qt_parcela-1));
                    
                    // Adds the pm_qt_parcela − 2 remaining installments, each worth meAux over
                    // pm_qt_parcela − 1: 26.67 twice in the example, for a total of 20 + 26.66 +
                    // 26.67 + 26.67 = 100. Dates keep advancing from the second installment's.
                    for(int i = 2; i < pm_qt_parcela; i++) {
                    	if(pm_periodicidade == CalculoFinanceiro.PERIODO_DIARIO)
                    		me_dt_vencimento = DateConvert.incDay(me_dt_vencimento, 1);
                    	else if(pm_periodicidade == CalculoFinanceiro.PERIODO_SEMANAL)
                    		me_dt_vencimento = DateConvert.incWeek(me_dt_vencimento, 1);
                    	else if(pm_periodicidade == CalculoFinanceiro.PERIODO_MENSAL)
                    		me_dt_vencimento = DateConvert.incMonth(me_dt_vencimento, 1);
                    	
                    	ParcelaFinanceira obj2 = new ParcelaFinanceira();
                    	obj2.setdt_vecto(me_dt_vencimento);
                    	obj2.setvl_parcela(BigDecimalConvert.parseBigDecimal(me_vl_parcela));
                    	obj2.setvl_desconto (pm_vl_desconto);
                      obj2.setqt_dias_desconto(pm_qt_diaDesconto);            
                      obj2.setvl_juros (pm_vl_juro);
                      obj2.settp_juros(pm_tp_valorJuro);
                      obj2.setperiodicidade_juro(pm_qt_diaJuro);
                      obj2.settp_calculo_juros(pm_tp_calculoJuro);
                      obj2.setvl_multa(pm_vl_multa);
                      obj2.settp_multa(pm_tp_multa);
                      obj2.setqt_dias_multa(pm_qt_diaMulta);
                      listaParcela.add(obj2);                    	
                    }
                    
                }// Fim do else.                
                
        	}// Fim if(pm_vl_entrada)
        }
		
		// When not empty, the list holds exactly pm_qt_parcela entries in each layout: 1, 1 + (n −
		// 1), 2, or 2 + (n − 2).
		return listaParcela;
	}

}
