/*
 * Colours and Portuguese user-facing texts that views extending this interface inherit as implicit
 * public static final constants.
 */
package br.com.calraren.mycrud.iface;

import java.awt.Color;

public interface IViewConstants {
    /**
     * Non-modal palette: disabled fields share the form background, enabled fields are white.
     */
    Color BACKGROUNDMENU = new Color(0x33, 0x99, 0xFF);
    Color BACKGROUNDMENUITEM = new Color(0xA6, 0xD9, 0xFF);
    Color BACKGROUNDFORM = new Color(0xD8, 0xE5, 0xFF);

    Color BACKGROUNDTOOLBAR = new Color(0xA6, 0xD9, 0xFF);
    Color BACKGROUNDBUTTON = new Color(0xA6, 0xD9, 0xFF);
    Color BACKGROUNDFIELDSDISABLED = new Color(0xD8, 0xE5, 0xFF);
    Color BACKGROUNDFIELDSENABLED = new Color(0xFF, 0xFF, 0xFF);
    
    /**
     * Modal palette: disabled fields again match the form, toolbar and button share one shade.
     */
    Color BACKGROUNDFORMMODAL = new Color(0xEC, 0xE9, 0xD8); 
    Color BACKGROUNDTOOLBARMODAL = new Color(0xDF, 0xDD, 0xCB);
    Color BACKGROUNDBUTTONMODAL = new Color(0xDF, 0xDD, 0xCB);
    Color BACKGROUNDFIELDSDISABLEDMODAL = new Color(0xEC, 0xE9, 0xD8);
    Color BACKGROUNDFIELDSENABLEDMODAL = new Color(0xFF, 0xFF, 0xFF);
    
    /**
     * Search, delete, save, cancel, print and exit prompts, captions and errors.
     */
    String searchLocate = "Localizar";
    String searchPrepare = "Preparar";
    String errorSearch = "Não foi possível encontrar nenhum registro com este filtro!";
    String optionYes = "Sim";
    String optionNo = "Não";
    String questionDelete = "Deseja excluir este registro?";
    String captionDelete = "Excluir";
    String errorDelete = "Erro ao tentar excluir este registro!";
    /**
     * The escaped character is resolved by the compiler, independent of source encoding.
     */
    String questionExists = "Já existe um registro com esta informação! Deseja continuar a inclus\u00e3o?";
    String captionExists = "Existe";
    String errorSave = "Erro ao tentar gravar este registro!";
    String questionCancel = "Deseja cancelar esta operação?";
    String captionCancel = "Cancelar";
    String errorPrint = "Registro não encontrado para impressão!";
    String captionPrint = "Imprimir";
    String questionExitSystem ="Deseja realmente fechar o aplicativo?";
    String captionExitSystem = "Fechar";
}
