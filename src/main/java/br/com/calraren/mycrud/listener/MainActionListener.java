/*
 * Routes the main window's button and menu commands. "close" asks for confirmation and exits,
 * "Connect" and commands with a leading underscore go to the PresenterMain, "helpContent" opens
 * JavaHelp, and any other command opens a form through createView. The constructor loads the
 * helpset into static fields. Every instance and the static showHelp therefore share the help
 * broker of the most recently constructed listener.
 */
package br.com.calraren.mycrud.listener;

import br.com.calraren.mycrud.main.createView;
import br.com.calraren.mycrud.presenter.PresenterMain;

import java.awt.Component;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.URL;

import javax.help.DefaultHelpBroker;
import javax.help.HelpBroker;
import javax.help.HelpSet;
import javax.swing.JButton;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JRootPane;


public class MainActionListener implements ActionListener {
	private PresenterMain presenter;
	static HelpSet hs; 
	static HelpBroker hb;
	Frame formParent;
	JRootPane panelRoot;
	String pathClass = "";
	String pathView  = "";
	String pathContext = "";
	String command = "";
	
	public MainActionListener(PresenterMain presenter, Frame parent, String pathClass, String pathView, String pathContext, JRootPane panelRoot) {
		this.pathClass  = pathClass;
		this.pathView   = pathView;
		this.pathContext = pathContext;
		this.formParent = parent;
		this.panelRoot  = panelRoot;
		this.presenter = presenter;
        createHelp();
	}
	
	public void actionPerformed(ActionEvent e) {
		// Only JButton and JMenuItem sources set command; for any other source the field keeps the
		// command of the previous event.
		if (e.getSource() instanceof JButton)
			 command = ((JButton) e.getSource()).getActionCommand();		
		else 
		    if (e.getSource() instanceof JMenuItem)
		        command = ((JMenuItem) e.getSource()).getActionCommand();
		
		// The empty-string check also stops the substring(0,1) below from failing on a zero-length
		// command.
		if (command != null && !command.equals(""))  {
			if (command.trim().equals("close")) {
				Object[] opcoes = { "Sim", "Não" };
		        int op = JOptionPane.showOptionDialog(null, 
					"Deseja realmente fechar o aplicativo?", "Fechar",
				    JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null, opcoes, opcoes[1]);
				if (op == javax.swing.JOptionPane.YES_OPTION)
				   System.exit(0);
			}
			else if (command.equals("Connect"))
				presenter.Connect();
			else if (command.equals("helpContent"))
			    showHelp(formParent);
			else if (command.substring(0,1).equals("_")) {
				// The leading underscore is stripped, so "_Report" runs
				// presenter.Execute("Report").
				presenter.Execute(command.substring(1));
			}
			else
				new createView(formParent, pathClass + command, pathView, pathContext, presenter.getAppContext());
				
		}
	}
	
	/**
	 * Loads "helpset.hs" through this class's class loader. On any exception it prints two
	 * messages and returns before hb is assigned, so showHelp does nothing unless an earlier
	 * listener loaded a helpset.
	 */
	private void createHelp() {
	    ClassLoader cl = getClass().getClassLoader();
	    try 
	    {
	      URL hsURL = HelpSet.findHelpSet(cl, "helpset.hs");
	      hs = new HelpSet(null, hsURL);
	    } catch (Exception e) {
	      System.out.println( "HelpSet " + e.getMessage());
	      System.out.println("HelpSet " + "helpset.hs" +" n\u00E3o localizado");
	      return;
	    }
	    hb = hs.createHelpBroker();
	    hb.enableHelpKey(panelRoot, "arquivo", hs);	
	}
	
	
	/**
	 * Shows the help set loaded last, in front of the window of source, so a screen's Ajuda
	 * works from a modal screen too.
	 */
	public static void showHelp(Component source) {
		// the help broker is missing when the helpset could not be loaded
		if (hb != null) {
			((DefaultHelpBroker) hb).setActivationObject(source);
			hb.setDisplayed(true);
		}
	}
	
	
}
