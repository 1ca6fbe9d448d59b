/*
 * A serializable holder of two dates, five BigDecimal amounts and six int fields, each reached
 * through a plain getter and setter that stores and returns the value with no checks or
 * calculation.
 */
package br.com.calraren.mycrud.util;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Default serialization covers every field, since Date and BigDecimal are serializable and the
 * rest are ints.
 */
public class ParcelaFinanceira implements Serializable {
	
	/**
	 * Both dates start as the moment the object is built, not null; a setter can still store null.
	 */
	private Date       dt_vecto      = new Date();
	/**
	 * Amounts start as null until set, so arithmetic on them needs a set value or a null check
	 * first.
	 */
	private BigDecimal vl_parcela;
	private BigDecimal vl_desconto;
    /**
     * Int fields start at 0.
     */
    private int        qt_dias_desconto;
    private BigDecimal vl_juros;
    private int        tp_juros;
    private int        tp_calculo_juros;
    private int  	   periodicidade_juro;
    private BigDecimal vl_multa;
    private int        tp_multa;
    private int        qt_dias_multa ;
    private Date       dt_pagamento  = new Date();
    private BigDecimal vl_pagamento;

    public ParcelaFinanceira(){
    }
    /**
     * The getter hands back the stored Date itself, so changing it through Date's setters changes
     * the value held here too.
     */
    public Date getdt_vecto() {
		return dt_vecto;
	}
	public void setdt_vecto(Date dt_vecto) {
		this.dt_vecto = dt_vecto;
	}
	public BigDecimal getvl_parcela() {
		return vl_parcela;
	}
	public void setvl_parcela(BigDecimal vl_parcela) {
		this.vl_parcela = vl_parcela;
	}
	public BigDecimal getvl_desconto() {
		return vl_desconto;
	}
	public void setvl_desconto(BigDecimal vl_desconto) {
		this.vl_desconto = vl_desconto;
	}
	public int getqt_dias_desconto() {
		return qt_dias_desconto;
	}
	public void setqt_dias_desconto(int qt_dias_desconto) {
		this.qt_dias_desconto = qt_dias_desconto;
	}
	public BigDecimal getvl_juros() {
		return vl_juros;
	}
	public void setvl_juros(BigDecimal vl_juros) {
		this.vl_juros = vl_juros;
	}
	public int gettp_juros() {
		return tp_juros;
	}
	public void settp_juros(int tp_juros) {
		this.tp_juros = tp_juros;
	}
	public int gettp_calculo_juros() {
		return tp_calculo_juros;
	}
	public void settp_calculo_juros(int tp_calculo_juros) {
		this.tp_calculo_juros = tp_calculo_juros;
	}
	public int getperiodicidade_juro() {
		return periodicidade_juro;
	}
	public void setperiodicidade_juro(int periodicidade_juro) {
		this.periodicidade_juro = periodicidade_juro;
	}
	public BigDecimal getvl_multa() {
		return vl_multa;
	}
	public void setvl_multa(BigDecimal vl_multa) {
		this.vl_multa = vl_multa;
	}
	public int gettp_multa() {
		return tp_multa;
	}
	public void settp_multa(int tp_multa) {
		this.tp_multa = tp_multa;
	}
	public int getqt_dias_multa() {
		return qt_dias_multa;
	}
	public void setqt_dias_multa(int qt_dias_multa) {
		this.qt_dias_multa = qt_dias_multa;
	}
	public Date getdt_pagamento() {
		return dt_pagamento;
	}
	public void setdt_pagamento(Date dt_pagamento) {
		this.dt_pagamento = dt_pagamento;
	}
	public BigDecimal getvl_pagamento() {
		return vl_pagamento;
	}
	public void setvl_pagamento(BigDecimal vl_pagamento) {
		this.vl_pagamento = vl_pagamento;
	}
}
