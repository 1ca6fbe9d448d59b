package br.com.calraren.mycrud.util;

/**
 * Stateless conversions between booleans and 1/0, "1"/"0" or "true"/"false". Rules differ by
 * overload, and the overload is picked by the argument's static type.
 */
public class BooleanUtil {
    
    public BooleanUtil(){
    }
    
    /**
     * Converte texto em l&oacute;gica. Se valor = "1" Verdadeiro; qualquer outro valor, Falso.
     * 
     * @param valor
     * @return
     */
    public boolean parseBoolean(String valor){
        // Only the exact text "1" is true; "01", " 1" and "true" give false. Null throws
        // NullPointerException.
        boolean mReturn = true;
        if(!valor.equals("1"))
            mReturn = false;
        return mReturn;
    }

    
    /**
     * Converte inteiro em l&oacute;gica. Se valor = 1 Verdadeiro; qualquer outro valor, Falso.
     * 
     * @param valor
     * @return
     */
    public boolean parseBoolean(Integer valor){
        boolean mReturn = true;
        if(!valor.equals(new Integer(1)))
            mReturn = false;
        return mReturn;
    }

    /**
     * Converte inteiro em l&oacute;gica. Se valor = 1 Verdadeiro; qualquer outro valor, Falso.
     * 
     * @param valor
     * @return
     */
    public boolean parseBoolean(int valor){

        boolean mReturn = true;
        if(valor != 1)
            mReturn = false;
        return mReturn;
    }
    
    /**
     * Converte l&oacute;gica em texto. Verdadeiro = "1", Falso = "0".
     * 
     * @param valor
     * @return
     */
    public String parseString(boolean valor){
        String mRetorno = "0";
        if(valor)
            mRetorno = "1";
        return mRetorno;
    }
    
    /**
     * Converte Objeto em l&oacute;gica. Se o texto do valor for "false" ou "0" Falso; qualquer outro, Verdadeiro.
     * 
     * @param valor
     * @return
     */
    public boolean parseBoolean(Object valor){
        boolean mreturn = true;
        // Exact, case-sensitive match, so "FALSE" and "" give true. A String typed as Object lands
        // here, so "2" gives true, while parseBoolean(String) gives false.
        if(valor.toString().equals("false")|| valor.toString().equals("0") ){
            mreturn = false;
        }
        return mreturn;
    }
    /**
     * Converte uma l&oacute;gica em Inteiro. Verdadeiro = 1, Falso = 0.
     * 
     * @param valor
     * @return
     */

    
    public Integer parseInteger(boolean valor){
        Integer mReturn = new Integer(0);
        if(valor)
            mReturn = new Integer(1);
        return mReturn;
    }

    /**
     * Converte uma l&oacute;gica em inteiro. Verdadeiro = 1, Falso = 0.
     * 
     * @param valor
     * @return
     */
    
    public int parseInt(Boolean valor){
        int mReturn = 0;
        // Unboxing a null Boolean throws NullPointerException.
        if(valor)
            mReturn = 1;
        return mReturn;
    }
    /**
     * Converte Objeto em inteiro. Se o texto do valor for "true" 1; caso contr&aacute;rio, 0.
     * @param valor
     * @return
     */
    public int parseInt(Object valor){
        // new Boolean(String) is true only for "true", ignoring case, so "1" or Integer 1 gives 0.
        Boolean Aux= new Boolean(valor.toString());
        int mReturn = 0;
        if (Aux)
            mReturn=1;
        return mReturn;
    }
     
    /**
     * Converte uma l&oacute;gica em <code>Boolean</code>.
     * 
     * @param valor
     * @return
     */
    
    public Boolean parseObjectBoolean(boolean valor){
        return new Boolean(valor);        
    }
    
    /**
     * Converte um inteiro em <code>Boolean</code>. Se valor = 0 Falso; qualquer outro, Verdadeiro.
     * 
     * @param valor
     * @return
     */
    
    public Boolean parseObjectBoolean(int valor){
        Boolean retorno;
        // Any nonzero value is true, so 2 gives true here but false in parseBoolean(int).
        if(valor==0)
            retorno = new Boolean(false);
        else
            retorno = new Boolean(true);
        return retorno;
    }

    /**
     * Converte um texto em <code>Boolean</code>. Se valor = "0" Falso; qualquer outro, Verdadeiro.
     * 
     * @param valor
     * @return Boolean
     */
    
    public Boolean parseObjectBoolean(String valor){
        Boolean retorno;
        // Anything but exactly "0" is true, including "" and "false".
        if(valor.equals("0"))
            retorno = new Boolean(false);
        else
            retorno = new Boolean(true);
        return retorno;
    }
    
    /**
     * Converte um Objeto em <code>Boolean</code> a partir do seu texto.
     * 
     * @param valor
     * @return Boolean
     */
    
    public Boolean parseObjectBoolean(Object valor){
        // True only for the text "true", ignoring case; an Integer 1 typed as Object gives false.
        return new Boolean(valor.toString());
    }
    
}
