/*
 * Routes grid toolbar buttons and a status combo box to the presenter's detail strategies. Each
 * event first selects a strategy with setDetailOperation and then runs
 * getDetailOperation().execute(). New, edit and delete also tell the presenter which grid is
 * current, taken from the button's grandparent name, before the strategy runs; the paging buttons
 * do not. The listener keeps only the presenter reference.
 */
package br.com.calraren.mycrud.presenter;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JComboBox;

/**
 * Classe com métodos para trabalhar com o ActionListener dos Buttons
 * da Toolbar do CRUD.
 * 
 */
public class GridDetailActionListener {

    /**
     * Método com ActionListener do evento actionPerformed dos botoes da toolbar do crud
     */
    public static class ToolbarDetailActionListeners implements ActionListener {

        /**
         * Campo com a referencia para a camada anterior (Class Presenter)
         */
        private PresenterTemplate presenter;

        /**
         * Construtor padrão
         * @param presenter Camada anterior (Class Presenter)
         */
        public ToolbarDetailActionListeners(PresenterTemplate presenter) {
            this.presenter = presenter;
        }//Construtor

        public void actionPerformed(final ActionEvent e){
            // Only JButton and JComboBox sources are handled; other sources do nothing.
            if (e.getSource() instanceof JButton) {
                // Detalhes do grid
                if (((JButton)e.getSource()).getActionCommand().equals("btnNew")) {
                    presenter.setDetailOperation(presenter.DETAIL_NEW_RECORD_STRATEGY);
                    // The grid name is read from the button's parent's parent, so buttons must sit
                    // exactly two levels below the component named after the grid.
                    String gridName = ((JButton)e.getSource()).getParent().getParent().getName();
                    presenter.detailCurrent(gridName);
                }else if (((JButton)e.getSource()).getActionCommand().equals("btnEdit")) {
                    presenter.setDetailOperation(presenter.DETAIL_EDIT_RECORD_STRATEGY);
                    String gridName = ((JButton)e.getSource()).getParent().getParent().getName();
                    presenter.detailCurrent(gridName);
                }else if (((JButton)e.getSource()).getActionCommand().equals("btnDelete")) {
                    presenter.setDetailOperation(presenter.DETAIL_DELETE_RECORD_STRATEGY);
                    String gridName = ((JButton)e.getSource()).getParent().getParent().getName();
                    presenter.detailCurrent(gridName);
                }else if (((JButton)e.getSource()).getActionCommand().equals("btnFirst")) {
                    // Paging commands do not call detailCurrent, so the strategy acts on whichever
                    // grid the presenter already holds as current.
                    presenter.setDetailOperation(presenter.DETAIL_FIRST_PAGE_STRATEGY);
                }else if (((JButton)e.getSource()).getActionCommand().equals("btnPrior")) {
                    presenter.setDetailOperation(presenter.DETAIL_PRIOR_PAGE_STRATEGY);
                }else if (((JButton)e.getSource()).getActionCommand().equals("btnNext")) {
                    presenter.setDetailOperation(presenter.DETAIL_NEXT_PAGE_STRATEGY);
                }else if (((JButton)e.getSource()).getActionCommand().equals("btnLast")) {
                    presenter.setDetailOperation(presenter.DETAIL_LAST_PAGE_STRATEGY);
                }//endif
                // An unmatched action command leaves the previous detail operation in place, so
                // that operation is executed again.
                presenter.getDetailOperation().execute();
            } else if (e.getSource() instanceof JComboBox) {
                if (((JComboBox)e.getSource()).getActionCommand().equals("cbmStatus")) {
                    presenter.setDetailOperation(presenter.DETAIL_STATUS_STRATEGY);
                }//endif
                // Likewise, a combo box other than cbmStatus reruns whatever detail operation was
                // last set.
                presenter.getDetailOperation().execute();
            }//endif
        }
    }
}
