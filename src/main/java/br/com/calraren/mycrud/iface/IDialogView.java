package br.com.calraren.mycrud.iface;

import br.com.calraren.mycrud.model.FormField;
import br.com.calraren.mycrud.presenter.PresenterTemplate;

import java.awt.event.ActionListener;
import java.util.List;

/**
 * Dialog contract. It declares its own setForeignKeyListener with the same signature as
 * ICRUDView's, since it does not extend that interface.
 */
public interface IDialogView extends IView {

    Object getObject();

    /**
     * O objetivo desse método é associar um <code>ActionListener</code>
     * para os tratamentos de eventos do btnExec.
     *
     * @param e um objeto do tipo <code>ActionListener</code>
     */
    void setBtnExecuteActionListener(ActionListener e);

    void setForeignKeyListener(List<FormField> value, PresenterTemplate Presenter);

}
