package br.com.calraren.mycrud.util;

import java.text.DecimalFormat;
import java.text.NumberFormat;

/**
 * Math Operations
 * 
 * This Class contain those functions of Matematics Operations.
 * 
 */
public class opMath {

    /**
     * Each operand is first truncated to its own number of places, then the result is truncated to
     * qt_casas_ret. Truncation never rounds: 1.239 at 2 places becomes 1.23. An unknown op returns
     * 0.
     */
    private double CalularOp(char op, double valor1, int qt_casas1, double valor2, int qt_casas2, int qt_casas_ret) {
        double mValor1;
        double mValor2;
        
        double mReturn;
        mReturn = 0.0;
        mValor1 = TruncarCasasDecimais(valor1, qt_casas1);
        mValor2 = TruncarCasasDecimais(valor2, qt_casas2);
        if ( op == '+' )  {            
            mReturn = (mValor1 + mValor2);
        } else if ( op == '-' ) {
            mReturn = (mValor1 - mValor2);
        } else if ( op == '*' )  {
            mReturn = mValor1 * mValor2;
        } else if ( op == '/' )  {
            // Division by zero returns 0.0 instead of Infinity or NaN. This also happens when the
            // divisor truncates to zero, for example 0.004 at 2 places.
            if (mValor2 == 0.0 ) {
                mReturn = 0.0;
            } else {
                mReturn = (mValor1 / mValor2);
            }
        } else if ( op == 'P' ) {
            mReturn = mValor1;
            // Any base to the power 0 gives 1.0, including a zero base.
            if ( mValor2 == 0.0) {
               mReturn = 1.0;
            } else {
                // A negative or fractional exponent gives its real power: 2^-1 is 0.5, 4^0.5 is 2.
                mReturn = Math.pow(mValor1, mValor2);
            }
        } else if ( op == '%' ) {
            // The product is truncated to a whole number before dividing by 100. For example, 250
            // * 12.5 = 3125 gives 31.25, and 12.34 * 5.55 = 68.487 gives 68, so the result is
            // 0.68.
            mReturn = (mValor1 * mValor2);
            mReturn = TruncarCasasDecimais(mReturn,0);
            mReturn = mReturn / 100.0;
        }
        mReturn = TruncarCasasDecimais(mReturn, qt_casas_ret);
        return mReturn;
    }

    /**
     * Function Multiplicar 
     * This Function returns the product of 2 parameters, already truncated by their accuracy.
     * @param  double    valor1
     * @param  int       qt_casas1
     * @param  double    valor2
     * @param  int       qt_casas2
     * @param  int       qt_casas_ret
     * @return double
     * 
     */
    public double Multiplicar(double valor1, int qt_casas1, double valor2, int qt_casas2, int qt_casas_ret) {
        double mReturn;
        
        mReturn = (double)0;
        mReturn = CalularOp('*', valor1, qt_casas1, valor2, qt_casas2, qt_casas_ret);
        return mReturn;
    }

    /**
     * Function Multiplicar 
     * This Function returns the product of 2 parameters, already truncated by their accuracy.
     * The default Return value is that of 2 places after the comma
     * @param  double    valor1
     * @param  double    valor2
     * @return double
     * 
     */
    public double Multiplicar(double valor1, double valor2) {
        double mReturn;
        
        mReturn = (double)0;
        mReturn = CalularOp('*', valor1, 2, valor2, 2, 2);
        return mReturn;
    }
    
    /**
     * Function Percentual 
     * This Function returns the product in percent of 2 parameters, already truncated by their accuracy.
     * The default Return value is that of 2 places after the comma
     * @param  double    valor1
     * @param  double    valor2
     * @return double
     * 
     */
    public double Percentual(double valor1, double valor2) {
        double mReturn;
        
        mReturn = (double)0;
        mReturn = CalularOp('%', valor1, 2, valor2, 2, 2);
        return mReturn;
    }

    /**
     * Function CalculaPercentual 
     * This Function returns the value of a product that The total value informed represents the percentage informed.
     * The default Return value is that of 2 places after the comma
     * @param  double    valor1
     * @param  double    valor2
     * @return double
     * 
     */
    public double CalculaPercentual(double valor1, double valor2) {
        double mReturn;
        
        mReturn = (double)0;
        // This gives the percentage that valor2 is of valor1. With valor1=200 and valor2=50,
        // 5000/200 = 25.00. A valor1 of 0 gives 0.
        mReturn = CalularOp('*', valor2, 2, 100, 2, 2);
        mReturn = CalularOp('/', mReturn, 2, valor1, 2, 2);
        return mReturn;
    }
    /**
     * Function Dividir 
     * This Function returns the division of 2 parameters, already truncated by their accuracy.
     * @param  double    valor1
     * @param  int       qt_casas1
     * @param  double    valor2
     * @param  int       qt_casas2
     * @param  int       qt_casas_ret
     * @return double
     * 
     */
    public double Dividir(double valor1, int qt_casas1, double valor2, int qt_casas2, int qt_casas_ret) {
        double mReturn;
        
        mReturn = (double)0;
        mReturn = CalularOp('/', valor1, qt_casas1, valor2, qt_casas2, qt_casas_ret);
        return mReturn;
    }

    /**
     * Function Dividir 
     * This Function returns the division of 2 parameters, already truncated by their accuracy.
     * The default Return value is that of 2 places after the comma
     * @param  double    valor1
     * @param  double    valor2
     * @return double
     * 
     */
    public double Dividir(double valor1, double valor2) {
        double mReturn;
        
        mReturn = (double)0;
        mReturn = CalularOp('/', valor1, 2, valor2, 2, 2);
        return mReturn;
    }

    /**
     * Function Somar 
     * This Function returns the sum of 2 parameters, already truncated by their accuracy.
     * @param  double    valor1
     * @param  int       qt_casas1
     * @param  double    valor2
     * @param  int       qt_casas2
     * @param  int       qt_casas_ret
     * @return double
     * 
     */
    public double Somar(double valor1, int qt_casas1, double valor2, int qt_casas2, int qt_casas_ret) {
        double mReturn;
        
        mReturn = (double)0;
        mReturn = CalularOp('+', valor1, qt_casas1, valor2, qt_casas2, qt_casas_ret);
        return mReturn;
    }

    /**
     * Function Somar 
     * This Function returns the sum of 2 parameters, already truncated by their accuracy.
     * The default Return value is that of 2 places after the comma
     * @param  double    valor1
     * @param  double    valor2
     * @return double
     * 
     */
    public double Somar(double valor1, double valor2) {
        double mReturn;
        
        mReturn = (double)0;
        mReturn = CalularOp('+', valor1, 2, valor2, 2, 2);
        return mReturn;
    }
   /**
     * Function Subtrair 
     * This Function returns the subtraction of 2 parameters, already truncated by their accuracy.
     * @param  double    valor1
     * @param  int       qt_casas1
     * @param  double    valor2
     * @param  int       qt_casas2
     * @param  int       qt_casas_ret
     * @return double
     * 
     */
    public double Subtrair(double valor1, int qt_casas1, double valor2, int qt_casas2, int qt_casas_ret) {
        double mReturn;
        
        mReturn = (double)0;
        mReturn = CalularOp('-', valor1, qt_casas1, valor2, qt_casas2, qt_casas_ret);
        return mReturn;
    }

    /**
     * Function Subtrair 
     * This Function returns the subtraction of 2 parameters, already truncated by their accuracy.
     * The default Return value is that of 2 places after the comma
     * @param  double    valor1
     * @param  double    valor2
     * @return double
     * 
     */
    public double Subtrair(double valor1, double valor2) {
        double mReturn;
        
        mReturn = (double)0;
        mReturn = CalularOp('-', valor1, 2, valor2, 2, 2);
        return mReturn;
    }

    /**
     * Function Potencia 
     * This Function returns the power of 2 parameters, already truncated by their accuracy.
     * @param  double    valor1
     * @param  int       qt_casas1
     * @param  double    valor2
     * @param  int       qt_casas2
     * @param  int       qt_casas_ret
     * @return double
     * 
     */
    public double Potencia(double valor1, int qt_casas1, double valor2, int qt_casas2, int qt_casas_ret) {
        double mReturn;
        
        mReturn = (double)0;
        mReturn = CalularOp('P', valor1, qt_casas1, valor2, qt_casas2, qt_casas_ret);
        return mReturn;
    }

    /**
     * Function Potencia 
     * This Function returns the power of 2 parameters, already truncated by their accuracy.
     * The default Return value is that of 2 places after the comma
     * @param  double    valor1
     * @param  double    valor2
     * @return double
     * 
     */
    public double Potencia(double valor1, double valor2) {
        double mReturn;
        
        mReturn = (double)0;
        mReturn = CalularOp('P', valor1, 2, valor2, 2, 2);
        return mReturn;
    }

    /**
     * Function JuroComposto 
     * This Function returns the total of juros for QtParcelas.
     * @param  double    Capital
     * @param  double    Taxa
     * @param  int       QtParcela
     * @param  boolean   Entrada
     * @return double
     * 
     */    
    public double JuroComposto(double Capital, double Taxa, int QtParcela, boolean Entrada) {
        double mReturn = (double)1;
        double mAux;
        int mEntrada;
        
        // Taxa/100 is kept to 6 places, so a rate of 1.5 gives a factor of 1.015.
        mAux = Dividir(Taxa, 6, 100, 0, 6) + 1.0;
        mEntrada  = 0;
        if (Entrada == false) {
           mEntrada = 1;
        }        
        // With no instalments the capital is returned unchanged; a negative count has the same
        // effect because the loop does not run.
        if (QtParcela == 0) {
            mReturn = 1.0;
        } else {
            // With Entrada the factor is applied QtParcela times, without it QtParcela-1 times.
            // For 1000 at 10% over 3, that gives 1331.00 with Entrada and 1210.00 without.
            for (int i=mEntrada; i < QtParcela; i++) {
               mReturn = mReturn * mAux;
            }
        }
        // Capital itself is not truncated; only the final amount is cut to 2 places.
        mReturn = Capital * mReturn;
        mReturn = TruncarCasasDecimais(mReturn, 2);
        return mReturn;
    }

    /**
     * Function JuroSimples 
     * This Function returns the total of juros for QtParcelas.
     * @param  double    Capital
     * @param  double    Taxa
     * @param  int       QtParcela
     * @param  boolean   Entrada
     * @return double
     * 
     */
    public double JuroSimples(double Capital, double Taxa, int QtParcela, boolean Entrada) {
        double mReturn = 0;
        double mTaxa;
        int mEntrada;
        
        mTaxa = Dividir(Taxa, 6, 100, 0, 6);
        // The number of periods is QtParcela with Entrada and QtParcela+1 without. For 1000 at 2%
        // over 3, that gives 1060.00 with Entrada and 1080.00 without. The rate is kept to 6
        // places as in JuroComposto.
        mEntrada = QtParcela;
        if (Entrada == false) {
           mEntrada = 1 + QtParcela;
        }        
        mReturn = Capital + (Capital * mTaxa * mEntrada);
        mReturn = TruncarCasasDecimais(mReturn, 2);
        return mReturn;
    }

    /**
     * Function TruncarCasasDecimais 
     * This Function returns the truncate value for a determined number of 
     * decimal places.
     * @param  double    valor
     * @param  int       casas
     * @return double
     * 
     */
    public double TruncarCasasDecimais(final double valor, final int casas) {
        double mreturn = 0.0;
        int mCasa = casas;
        // The formatted text carries only 6 decimals, so a higher precision cannot be kept.
        if (mCasa > 6) {
            mCasa = 6;
        }
        // The value is formatted, which rounds it to 6 decimals before cutting. As a result,
        // binary values such as 0.28999999999999998 become "0.290000" and do not truncate down to
        // 0.28. The pattern has no grouping, so no thousands separators appear.
        NumberFormat formatter  = new DecimalFormat("#0.000000");
        String mer = formatter.format(valor);
        // Locales that use a comma as the decimal separator would otherwise produce text that
        // parseDouble rejects.
        mer = mer.replace(",", ".");
        int mpos = mer.indexOf(".");
        if (mpos > 0) {
            // The text is only cut when it has more decimals than requested. With casas 0 the
            // trailing point is kept, as in "68.", and parseDouble accepts that form.
            if (mpos + mCasa + 1 < mer.length()) {
                mer = mer.substring(0, (mpos + mCasa + 1));
            }
        }
        mreturn = Double.parseDouble(mer);        
        return mreturn;
    }
}
