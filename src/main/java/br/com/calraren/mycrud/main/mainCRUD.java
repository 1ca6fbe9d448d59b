/*
 * Main application window: initComponents builds a toolbar with an exit button above a data panel.
 * The window is then retitled from the "Main.xml" FormMain descriptor and stretched to the full
 * screen. The window's close control and the Sair button both ask for Sim/Não confirmation and end
 * in cancel, which calls System.exit. createMainMenu builds an F3 Fechar item that sends "close"
 * to an outside listener.
 */
package br.com.calraren.mycrud.main;

import br.com.calraren.mycrud.model.FormMain;

import java.awt.AWTEvent;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.border.BevelBorder;

public class mainCRUD extends JFrame {
	FormMain formMain;
	private javax.swing.JButton btnCloseApp; 
	private javax.swing.JPanel pnlDados;
	private javax.swing.JToolBar toolBarMain;

    public mainCRUD() {

        initMainCRUD();
    }

    private void initConfigXml() {
      setFormMain(new FormMain("Main.xml"));
    }
	

    /**
     * Order matters: initComponents creates the panel and toolbar resized here. initConfigXml must
     * run before getFormMain().getName() supplies the title, which replaces the one set in
     * initComponents.
     */
    private void initMainCRUD() {
    	enableEvents(AWTEvent.WINDOW_EVENT_MASK);
    	initComponents();
    	initConfigXml();

    	this.setTitle(getFormMain().getName());

    	Dimension dim = Toolkit.getDefaultToolkit().getScreenSize();
        // The full-screen bounds replace the centered 1040x852 bounds set at the end of
        // initComponents.
        setBounds(0,0,dim.width, dim.height);
        
        // The panel gets the screen size minus 196 pixels of height, so a 1920x1080 screen yields
        // a 1920x884 panel.
        dim.setSize(dim.width, dim.height-196);     
        
        toolBarMain.setSize(dim.width, 80);
        
        pnlDados.setPreferredSize(dim);
        
        pnlDados.setMinimumSize(dim);

        }
    
	
	/**
	 * Builds a menu bar with Arquivo > Fechar, bound to F3, which sends "close" to the given
	 * listener.
	 */
	public  JMenuBar createMainMenu(java.util.List lstMenuItem, ActionListener listener) {

		JMenuBar jMainMenu = new javax.swing.JMenuBar();
		jMainMenu.setName("jMainMenu");
		
		JMenu mnuFile = new javax.swing.JMenu();
		JMenuItem mnuClose = new JMenuItem();
		mnuFile.setBackground(new java.awt.Color(236, 233, 216));
		
		mnuFile.setText("Arquivo");
		mnuFile.setName("mnuFile");
		mnuClose.setAccelerator(
				javax.swing.KeyStroke.getKeyStroke(
						java.awt.event.KeyEvent.VK_F3, 0));
		mnuClose.setFont(new java.awt.Font("Verdana", 0, 10));
		mnuClose.setText("Fechar");
		// MainActionListener trims the command and compares it with "close", so this item goes
		// through its confirmation and exit.
		mnuClose.setActionCommand("close");
		mnuClose.setName("mnuClose");
		mnuClose.addActionListener(listener);
		mnuFile.add(mnuClose);
		                         
		jMainMenu.add(mnuFile);
		return jMainMenu;
	}
	
	@Override
	protected void processWindowEvent(WindowEvent e) {
	  if (e.getID() == WindowEvent.WINDOW_CLOSING) {
		if (isClosed()) {
	        Object[] opcoes = { "Sim", "Não" };
	        int op = JOptionPane.showOptionDialog(this, 
		    "Deseja realmente fechar o aplicativo?", "Fechando aplicação",
	        JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null, opcoes, opcoes[1]);

	        // OK_OPTION and YES_OPTION share the value 0, so choosing Sim, the first option,
	        // passes this test.
	        if (op == JOptionPane.OK_OPTION) {
	          cancel();
	          super.processWindowEvent(e);
	        }
		} else {
		  JOptionPane.showMessageDialog(this, 
	      "Não posso fechar ! \n Porque existe(m) formulário(s) em aberto.","Fechar",JOptionPane.INFORMATION_MESSAGE);
		}
	  }
	}
	
    void cancel() {
      System.exit(0);
    }

	/**
	 * Returns true unconditionally, so the closing dialog always offers confirmation and the
	 * warning about open forms is not reached.
	 */
	public boolean isClosed() {
		boolean retorno = true; 
		return retorno;
	}
	
  
	private void initComponents() {
		java.awt.GridBagConstraints gridBagConstraints;

		pnlDados = new javax.swing.JPanel();
		toolBarMain = new javax.swing.JToolBar();
		btnCloseApp = new javax.swing.JButton();

		// This setting and the listener below act only once processWindowEvent forwards the
		// closing event; the listener's exitForm exits first.
		setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
		setTitle("Citrino System 1.1");
		setFont(new java.awt.Font("Arial", 1, 12));
		setMaximizedBounds(new Rectangle(0, 0, 1280, 1024));
		setName("frePrincipal");
		addWindowListener(new java.awt.event.WindowAdapter() {
			@Override
			public void windowClosing(java.awt.event.WindowEvent evt) {
				exitForm(evt);
			}
		});

		getContentPane().setLayout(new java.awt.GridBagLayout());

		pnlDados.setBackground(new java.awt.Color(217, 227, 217));
		pnlDados.setFont(new java.awt.Font("Verdana", 0, 11));
		pnlDados.setMaximumSize(new java.awt.Dimension(1024, 648));
		pnlDados.setMinimumSize(new java.awt.Dimension(1024, 648));
		pnlDados.setPreferredSize(new java.awt.Dimension(1024, 628));
		pnlDados.setLayout(new java.awt.GridBagLayout());

		gridBagConstraints = new java.awt.GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		getContentPane().add(pnlDados, gridBagConstraints);
		pnlDados.getAccessibleContext().setAccessibleName("");
		pnlDados.getAccessibleContext().setAccessibleDescription("");

		toolBarMain.setBorder(new javax.swing.border.SoftBevelBorder(BevelBorder.RAISED));
		toolBarMain.setFloatable(false);
		toolBarMain.setMaximumSize(new java.awt.Dimension(1024, 80));
		toolBarMain.setMinimumSize(new java.awt.Dimension(1024, 80));
		toolBarMain.setPreferredSize(new java.awt.Dimension(1024, 80));
		btnCloseApp.setFont(new java.awt.Font("Dialog", 0, 12));
		// Icons are loaded from the classpath; if a .gif is absent, getResource returns null and
		// the ImageIcon constructor throws while the window is built.
		btnCloseApp.setIcon(new javax.swing.ImageIcon(getClass().getResource("/br/com/calraren/mycrud/resource/btnExit.gif")));
		btnCloseApp.setText("Sair");
		btnCloseApp.setToolTipText("Fechar a aplica\u00e7\u00e3o");
		btnCloseApp.setBorder(javax.swing.BorderFactory.createEtchedBorder());
		btnCloseApp.setDisabledIcon(new javax.swing.ImageIcon(getClass().getResource("/br/com/calraren/mycrud/resource/btnExitD.gif")));
		btnCloseApp.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
		btnCloseApp.setIconTextGap(0);
		btnCloseApp.setMaximumSize(new java.awt.Dimension(70, 75));
		btnCloseApp.setMinimumSize(new java.awt.Dimension(70, 75));
		btnCloseApp.setPreferredSize(new java.awt.Dimension(70, 75));
		btnCloseApp.setRolloverIcon(new javax.swing.ImageIcon(getClass().getResource("/br/com/calraren/mycrud/resource/btnExitU.gif")));
		btnCloseApp.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
		btnCloseApp.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				btnCloseAppActionPerformed(evt);
			}
		});

		toolBarMain.add(btnCloseApp);

		gridBagConstraints = new java.awt.GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		getContentPane().add(toolBarMain, gridBagConstraints);

		getAccessibleContext().setAccessibleParent(this);

		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		// Centers a 1040x852 window; on a 1280x1024 screen it lands at (120, 86).
		setBounds((screenSize.width - 1040) / 2, (screenSize.height - 852) / 2, 1040, 852);
		}
	
	
	private void btnCloseAppActionPerformed(java.awt.event.ActionEvent evt)
	{
		Close();
	}

	/**
	 * Não is preselected; only Sim exits, and dismissing the dialog returns CLOSED_OPTION, leaving
	 * the application running.
	 */
	private void Close() {
		Object[] opcoes = { "Sim", "Não" };
		int op = JOptionPane.showOptionDialog(this, "Deseja realmente fechar o aplicativo?",
				"Fechando aplica\u00e7\u00e3o", JOptionPane.YES_NO_OPTION,
				JOptionPane.QUESTION_MESSAGE, null, opcoes, opcoes[1]);

		if (op == JOptionPane.YES_OPTION) {
			cancel();
		}
	}
	

	/**
	 * Any exception while building or showing the window is printed and main returns.
	 */
	public static void main(String args[]) {
		try {
			new mainCRUD().setVisible(true);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void exitForm(java.awt.event.WindowEvent evt) {
		cancel();
	}
	
	public FormMain getFormMain() {
		return formMain;
	}
	public void setFormMain(FormMain formMain) {
		this.formMain = formMain;
	}
	
}
