package br.com.calraren.mycrud.util;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import javax.swing.JOptionPane;

/**
 * Date and time helpers driven by a pattern string. Every call builds its own SimpleDateFormat or
 * Calendar, so no formatter is shared between calls.
 */
public class DateUtil {
	//declaracao de variaveis
	String mascara = null;
	/**
	 * The time pattern uses dots. formatTime and parseTime swap them with colons, so callers see
	 * "14:05:09".
	 */
	String mascaraTime = "HH.mm.ss";

	public DateUtil(){
		mascara = "dd/MM/yyyy";
	}
	public DateUtil(String mascara){
		this.mascara = mascara;
	}
	
	/**
	 * Returns null when the text does not fit the mask, because the ParseException is swallowed.
	 * SimpleDateFormat is lenient by default, so "31/02/2024" rolls over into March instead of
	 * failing.
	 */
	public Date parse(String valor){
		DateFormat dataParse = new SimpleDateFormat(mascara);
		Date data = null;
		try{
			data = (Date)dataParse.parse(valor);
		}catch(ParseException e){
		}		
		return data;
	}

	/**
	 * Only ParseException is caught, so a null valor throws NullPointerException out of this
	 * method.
	 */
	public Date parse(Object valor){
		DateFormat dataParse = new SimpleDateFormat(mascara);
		Date data = null;
		try{
			data = (Date)dataParse.parse(valor.toString());
		}catch(ParseException e){
		}		
		return data;
	}	

	/**
	 * A null time gives "". Otherwise 9:05:03 comes out as "09:05:03".
	 */
	public String formatTime(Date time){
		String mRetorno = "";
		if (time != null) {
			DateFormat timeParse = new SimpleDateFormat(mascaraTime);
			mRetorno = timeParse.format(time);
		}
		String mAux = mRetorno.replace(".",":");
		mRetorno = mAux;
		return mRetorno;
	}

	/**
	 * A null date is returned as null. A negative numberMin moves backwards, and Calendar carries
	 * the change into hours and days.
	 */
	public Date incMin(Date data,int numberMin){
		if (data != null) {
			Calendar cal = Calendar.getInstance();
			cal.setTime(data);
			cal.add(Calendar.MINUTE,numberMin);
			data =  cal.getTime();
		}
		return data;
	}
	
	/**
	 * Accepts "HH:mm" or "HH:mm:ss". For example "08:30" becomes "08.30.00" before parsing. On
	 * failure a dialog is shown and null is returned. A null valor throws.
	 */
	public Date parseTime(String valor){
		String mevalor = valor.replace(":", ".");
		if (mevalor.length() == 5)
			mevalor = mevalor +".00";
		DateFormat timeParse = new SimpleDateFormat(mascaraTime);
		Date time = null;
		try{
			time = (Date)timeParse.parse(mevalor);
		}catch(ParseException e){
			JOptionPane.showMessageDialog( null, "parseTime :"+e.getMessage(),"Di\u00e1logo",JOptionPane.INFORMATION_MESSAGE);
		}		
		return time;
	}

	public String format(Date data) {
		String mRetorno = "";
		if (data != null) {
			DateFormat dataParse = new SimpleDateFormat(mascara);
			mRetorno = dataParse.format(data);
		}
		return mRetorno;
	}
	
	public Date incDay(Date data, int numberDay){
	   if (data != null) {
			Calendar cal = Calendar.getInstance();
			cal.setTime(data);
			cal.add(Calendar.DAY_OF_MONTH, numberDay);
			data =  cal.getTime();
		}
		return data;
	}
	
	/**
	 * Whole days from data_bof to data_eof, truncated toward zero, and negative when data_eof is
	 * earlier. If either date is null the result is 0. Example: 9 Jan 20:00 to 10 Jan 18:00 is 22
	 * h, which gives 0.
	 */
	public long SubtraiData(Date data_eof, Date data_bof){
		long   mReturn = 0;
		if (data_eof != null && data_bof != null){
			Calendar cal1 = Calendar.getInstance();
			Calendar cal2 = Calendar.getInstance();
			// cal1 e cal2 são instâncias de Calendar
			cal1.setTime(data_eof);
			cal2.setTime(data_bof);
			// Daylight saving is added back, so midnight to midnight across its start is one day.
			mReturn = (cal1.getTimeInMillis() + cal1.get(Calendar.DST_OFFSET)) - (cal2.getTimeInMillis() + cal2.get(Calendar.DST_OFFSET));
			mReturn = mReturn / (1000 * 60 * 60 * 24);
		}
		return mReturn;
	}
	
	/**
	 * Calendar.add clamps the day of month, so 31 Jan plus one month gives the last day of
	 * February.
	 */
	public Date incMonth(Date data, int numberMonth){
		if (data != null) {
			Calendar cal = Calendar.getInstance();
			cal.setTime(data);
			cal.add(Calendar.MONTH, numberMonth);
			data =  cal.getTime();
		}
		return data;
	}

	public Date incWeek(Date data, int numberWeek){
		if (data != null) {
			Calendar cal = Calendar.getInstance();
			cal.setTime(data);
			int numeroDias = numberWeek * 7;
			cal.add(Calendar.DAY_OF_MONTH, numeroDias);
			data =  cal.getTime();
		}
		return data;
	}
	
	/**
	 * 29 Feb plus one year gives 28 Feb.
	 */
	public Date incYear(Date data, int numberYear){
		if (data != null) {
			Calendar cal = Calendar.getInstance();
			cal.setTime(data);
			cal.add(Calendar.YEAR, numberYear);
			data =  cal.getTime();
		}
		return data;
	}
	
	/**
	 * A null date gives 2008.
	 */
	public Integer getYear(Date data){
		Integer retorno = new Integer(2008);
		if (data != null) {
			Calendar cal = Calendar.getInstance();
			cal.setTime(data);
			retorno =  cal.get(Calendar.YEAR);
		}
		return retorno;
	}
	
	public Integer getYear(){
		Integer retorno = new Integer(2008);
		Calendar cal = Calendar.getInstance();
		cal.setTime(new Date());
		retorno =  cal.get(Calendar.YEAR);
		return retorno;
	}

	public Date incHour(Date data, int numberHour){
		if (data != null) {
			Calendar cal = Calendar.getInstance();
			cal.setTime(data);
			cal.add(Calendar.HOUR_OF_DAY, numberHour);
			data =  cal.getTime();
		}
		return data;
	}

	public Date incSec(Date data, int numberSec){
		if (data != null) {
			Calendar cal = Calendar.getInstance();
			cal.setTime(data);
			cal.add(Calendar.SECOND, numberSec);
			data =  cal.getTime();
		}
		return data;
	}
	
	/**
	 * Returns [years, months, days] from Dt_nasc to now. A null Dt_nasc throws. Example: born
	 * 20/05/2000, today 10/03/2024. The day 20 is past 10, so Dia = 29 (February, the month before
	 * today) + 10 - 20 = 19. May is not before March, so Mes = 12 - 4 + 2 - 1 = 9 and Ano = 23. The
	 * result is [23, 9, 19].
	 */
	public List CalculaIdade(Date Dt_nasc){
		//temos que calcular a idade, e esse e o caso..
		List lista = new ArrayList();//essa sera a lista que retornaremos
		Calendar Calendario = Calendar.getInstance();//obtemos o calendario, lembrando que ele traz as informacoes referentes ao momento em que for executado.
		Date Hoje = new Date();//Aqui obtemos o momento exato
		Calendario.setTime(Dt_nasc);
		int Ano_Nasc = Calendario.get(Calendar.YEAR);//Ano de nascimento
		int Mes_Nasc = Calendario.get(Calendar.MONTH);//mes de nascimento
		int Dia_Nasc = Calendario.get(Calendar.DAY_OF_MONTH);//dia de nascimento.
		Calendario.setTime(Hoje);//Agora o mesmo processo so que com a data de hoje
		int Ano_Now = Calendario.get(Calendar.YEAR);//Ano sistema
		int Mes_Now = Calendario.get(Calendar.MONTH);//mes do sistema
		int Dia_Now = Calendario.get(Calendar.DAY_OF_MONTH);//dia do sistema
		//a logica da coisa e:
		int Ano = Ano_Now-Ano_Nasc;//diferenca de anos
		int Mes = 0;
		int Dia = 0;
		if (Dia_Nasc > Dia_Now){//se o dia de nascimento for maior que o dia de sistema
			Date Aux = this.incMonth(Hoje, -1);
			Calendario.setTime(Aux);//preparo o calendario para extrair o dia do mes anterior.
			int UtimoDiaMes = Calendario.getActualMaximum(Calendar.DAY_OF_MONTH);//ultimo dia do mes anterior
			// A birth day past that month's last day counts from its end: 31/01 to 01/03 is 1 day.
			Dia = UtimoDiaMes + Dia_Now - Math.min(Dia_Nasc, UtimoDiaMes);//dia e o dia atual menos o dia nescimento mais o maximo de dias do mes
			if (Mes_Nasc < Mes_Now){
				Mes = Mes_Now - Mes_Nasc -1;
			}else{
				// When the birth month is still ahead this year, the months wrap across the year
				// end and one year is given back.
				Mes = 12 - Mes_Nasc + Mes_Now -1;//caso a data de nasc seja maior que a atual a conta muda novamente
				Ano--;
			}
		}else{
			Dia = Dia_Now - Dia_Nasc;
			if (Mes_Nasc <= Mes_Now){
				Mes = Mes_Now - Mes_Nasc -0;
			}else{
				Mes = 12 - Mes_Nasc + Mes_Now - 0;
				Ano--;
			}
		}	
		lista.add(new Integer(Ano));
		lista.add(new Integer(Mes));  
		lista.add(new Integer(Dia));    
		return lista;
	}
	
	/**
	 * Same arithmetic as CalculaIdade(Date), but measured to Dt_referencia instead of the clock,
	 * so the result does not depend on when it runs.
	 */
	public List CalculaIdade(Date Dt_nasc,Date Dt_referencia){
		//temos que calcular a idade, e esse e o caso..
		List lista = new ArrayList();//essa sera a lista que retornaremos
		Calendar Calendario = Calendar.getInstance();
		Date Hoje = Dt_referencia;//data de referencia para o calculo
		Calendario.setTime(Dt_nasc);
		int Ano_Nasc = Calendario.get(Calendar.YEAR);//Ano de nascimento
		int Mes_Nasc = Calendario.get(Calendar.MONTH);//mes de nascimento
		int Dia_Nasc = Calendario.get(Calendar.DAY_OF_MONTH);//dia de nascimento.
		Calendario.setTime(Hoje);//Agora o mesmo processo so que com a data de referencia
		int Ano_Now = Calendario.get(Calendar.YEAR);//Ano de referencia
		int Mes_Now = Calendario.get(Calendar.MONTH);//mes de referencia
		int Dia_Now = Calendario.get(Calendar.DAY_OF_MONTH);//dia de referencia
		//a logica da coisa e:
		int Ano = Ano_Now-Ano_Nasc;//diferenca de anos
		int Mes = 0;
		int Dia = 0;
		if (Dia_Nasc > Dia_Now){//se o dia de nascimento for maior que o dia de referencia
			Date Aux = this.incMonth(Hoje, -1);
			Calendario.setTime(Aux);//preparo o calendario para extrair o dia do mes anterior.
			int UtimoDiaMes = Calendario.getActualMaximum(Calendar.DAY_OF_MONTH);//ultimo dia do mes anterior
			// A birth day past that month's last day counts from its end: 31/01 to 01/03 is 1 day.
			Dia = UtimoDiaMes + Dia_Now - Math.min(Dia_Nasc, UtimoDiaMes);//dia e o dia atual menos o dia nescimento mais o maximo de dias do mes
			if (Mes_Nasc < Mes_Now){
				Mes = Mes_Now - Mes_Nasc -1;
			}else{
				Mes = 12 - Mes_Nasc + Mes_Now -1;//caso a data de nasc seja maior que a atual a conta muda novamente
				Ano--;
			}
		}else{
			Dia = Dia_Now - Dia_Nasc;
			if (Mes_Nasc <= Mes_Now){
				Mes = Mes_Now - Mes_Nasc -0;
			}else{
				Mes = 12 - Mes_Nasc + Mes_Now - 0;
				Ano--;
			}
		}	
		lista.add(new Integer(Ano));
		lista.add(new Integer(Mes));  
		lista.add(new Integer(Dia));    
		return lista;
	}


	/**
	 * Gives "HH:mm:ss" zero-padded on 24 hours. Any exception, including a null DataHora, gives
	 * "00:00:00".
	 */
	public String getTime(Date DataHora){
		String retorno = "00:00:00";
		try{
			java.util.Calendar cal = new java.util.GregorianCalendar();
			cal.setTime(DataHora);
			int hour24 = cal.get(java.util.Calendar.HOUR_OF_DAY);
			int min = cal.get(java.util.Calendar.MINUTE);
			int sec = cal.get(java.util.Calendar.SECOND);
			String h = String.valueOf(hour24);
			if (h.length() == 1)
				h = String.valueOf(0) + h;
			String m = String.valueOf(min);
			if (m.length() == 1)
				m = String.valueOf(0) + m;
			String s = String.valueOf(sec);
			if (s.length() == 1)
				s = String.valueOf(0) + s;		
			retorno=h+ ':' + m + ':' + s;
		}catch(Exception e){
		}		
		return retorno;
	}

	public String getTime(){
		String retorno = "00:00:00";
		try{
			java.util.Calendar cal = new java.util.GregorianCalendar();
			int hour24 = cal.get(java.util.Calendar.HOUR_OF_DAY);
			int min = cal.get(java.util.Calendar.MINUTE);
			int sec = cal.get(java.util.Calendar.SECOND);
			String h = String.valueOf(hour24);
			if (h.length() == 1)
				h = String.valueOf(0) + h;
			String m = String.valueOf(min);
			if (m.length() == 1)
				m = String.valueOf(0) + m;
			String s = String.valueOf(sec);
			if (s.length() == 1)
				s = String.valueOf(0) + s;		
			retorno = h+ ':' + m + ':' + s;
		}catch(Exception e){
		}		
		return retorno;
	}
	
	/**
	 * Compares calendar days only, because both sides are cut to midnight. A date on today gives
	 * false. A null date throws.
	 */
	public boolean afterToday(Date data){
		Calendar cal = Calendar.getInstance();
		cal.setTime(data);
		cal.set(Calendar.HOUR_OF_DAY, 0);
		cal.set(Calendar.MINUTE, 0);
		cal.set(Calendar.SECOND, 0);
		cal.set(Calendar.MILLISECOND, 0);
		Date vdata = cal.getTime();
		
		cal.setTime(new Date());
		cal.set(Calendar.HOUR_OF_DAY, 0);
		cal.set(Calendar.MINUTE, 0);
		cal.set(Calendar.SECOND, 0);
		cal.set(Calendar.MILLISECOND, 0);
		Date dataHoje = cal.getTime();
		return vdata.after(dataHoje);
	}
	
	/**
	 * Mirror of afterToday: a date on today gives false.
	 */
	public boolean beforeToday(Date data){
		Calendar cal = Calendar.getInstance();
		cal.setTime(data);
		cal.set(Calendar.HOUR_OF_DAY, 0);
		cal.set(Calendar.MINUTE, 0);
		cal.set(Calendar.SECOND, 0);
		cal.set(Calendar.MILLISECOND, 0);
		Date vdata = cal.getTime();
		
		cal.setTime(new Date());
		cal.set(Calendar.HOUR_OF_DAY, 0);
		cal.set(Calendar.MINUTE, 0);
		cal.set(Calendar.SECOND, 0);
		cal.set(Calendar.MILLISECOND, 0);
		Date dataHoje = cal.getTime();
		return vdata.before(dataHoje);
	}

} // class DateUtil
