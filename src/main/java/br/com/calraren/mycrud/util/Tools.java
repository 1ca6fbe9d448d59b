/*
 * Builds Swing windows and menus for the program, creating dialogs and frames by class name
 * through reflection. The dialog builders look up a constructor that takes the parent and a view
 * path, create the dialog, center it over its parent and set its modality. The frame builder uses
 * the class's no-argument constructor. When reflection fails, each builder shows a modal error box
 * naming the class and the exception type, then returns null. The menu builders apply background
 * colors taken from IViewConstants, so menus across the program share the same look.
 */
package br.com.calraren.mycrud.util;

import br.com.calraren.mycrud.iface.IViewConstants;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Point;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

import javax.swing.JDialog;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;

/**
 * Tools
 * 
 * This Class contain those functions of general utility.
 * 
 */
public class Tools {
    /**
     * Function createForm 
     * This Function create a instance of JDialog.
     * @param  JDialog   parent
     * @param  String    formName
     * @return JDialog
     * 
     */
    public JDialog createForm(final JDialog parent, final String formName, final String pathView, final boolean modal) {
        JDialog form;
        Class classe;
        // Starting from null means the method returns null if any reflective step throws, so
        // callers must check the result before using it.
        form = null;
        classe = null;
        try {
            // formName must be a fully qualified class name that the class loader can find;
            // otherwise ClassNotFoundException is thrown and reported below.
            classe = Class.forName(formName);            
            // getConstructor matches only a public constructor with exactly the parameters
            // (JDialog, String), so a form class written for a Frame parent fails here with
            // NoSuchMethodException.
            Constructor construtor = classe.getConstructor(JDialog.class, String.class);
            form = (JDialog)construtor.newInstance(parent, pathView);

            // The dialog's preferred size is the size used for centering.
            Dimension dlgSize = form.getPreferredSize();
            Point loc = parent.getLocation();
            // Centers the dialog over the parent. For example, a parent at x 100 and 800 wide with
            // a 400-wide dialog gives (800 - 400) / 2 + 100 = 300. A dialog larger than its parent
            // gets a negative offset and starts left of or above the parent.
            form.setLocation((parent.getWidth() - dlgSize.width) / 2 + loc.x, (parent.getHeight() - dlgSize.height) / 2 + loc.y);
            form.setModal(modal);
        } catch (InstantiationException ex) {
            // showMessageDialog blocks until the user closes it, so the null return happens only
            // after the error has been acknowledged.
            JOptionPane.showMessageDialog(null, "Class "+formName+" Error : "+ex.getMessage(), "(createForm) InstantiationException", JOptionPane.ERROR_MESSAGE);
        } catch (IllegalAccessException ex) {
            JOptionPane.showMessageDialog(null, "Class "+formName+" Error : "+ex.getMessage(), "(createForm) IllegalAccessException", JOptionPane.ERROR_MESSAGE);
        } catch (IllegalArgumentException ex) {
            JOptionPane.showMessageDialog(null, "Class "+formName+" Error : "+ex.getMessage(), "(createForm) IllegalArgumentException", JOptionPane.ERROR_MESSAGE);
        } catch (InvocationTargetException ex) {
            // The constructor's own exception comes wrapped in InvocationTargetException, so the
            // message is taken from the wrapped target.
            JOptionPane.showMessageDialog(null, "Class "+formName+" Error : "+ex.getTargetException().getMessage(), "(createForm) InvocationTargetException", JOptionPane.ERROR_MESSAGE);
        } catch (NoSuchMethodException ex) {
            JOptionPane.showMessageDialog(null, "Class "+formName+" Error : "+ex.getMessage(), "(createForm) NoSuchMethodException", JOptionPane.ERROR_MESSAGE);
        } catch (SecurityException ex) {
            JOptionPane.showMessageDialog(null, "Class "+formName+" Error : "+ex.getMessage(), "(createForm) SecurityException", JOptionPane.ERROR_MESSAGE);
        } catch (ClassNotFoundException ex) {
            JOptionPane.showMessageDialog(null, "Class "+formName+" Error : "+ex.getMessage(), "(createForm) ClassNotFoundException", JOptionPane.ERROR_MESSAGE);
        }
        // This is either a positioned dialog with its modality set, or null after an error box.
        return form;
    }

    /**
     * Function createForm 
     * This Function create a instance of JDialog.
     * @param  Frame     parent
     * @param  String    formName
     * @return JDialog
     * 
     */
    public JDialog createForm(final Frame parent, final String formName, final String pathView, final boolean modal) {
        JDialog form;
        Class classe;
        form = null;
        classe = null;
        try {
            classe = Class.forName(formName);            
            // Same as the JDialog overload, but the constructor must be public and take (Frame,
            // String).
            Constructor construtor = classe.getConstructor(java.awt.Frame.class, String.class);
            form = (JDialog)construtor.newInstance(parent, pathView);

            Dimension dlgSize = form.getPreferredSize();
            Point loc = parent.getLocation();
            // Uses the same centering formula as the JDialog overload, measured against the Frame
            // parent's bounds.
            form.setLocation((parent.getWidth() - dlgSize.width) / 2 + loc.x, (parent.getHeight() - dlgSize.height) / 2 + loc.y);
            form.setModal(modal);
        } catch (InstantiationException ex) {
            JOptionPane.showMessageDialog(null, "Class "+formName+" Error : "+ex.getMessage(), "(createForm) InstantiationException", JOptionPane.ERROR_MESSAGE);
        } catch (IllegalAccessException ex) {
            JOptionPane.showMessageDialog(null, "Class "+formName+" Error : "+ex.getMessage(), "(createForm) IllegalAccessException", JOptionPane.ERROR_MESSAGE);
        } catch (IllegalArgumentException ex) {
            JOptionPane.showMessageDialog(null, "Class "+formName+" Error : "+ex.getMessage(), "(createForm) IllegalArgumentException", JOptionPane.ERROR_MESSAGE);
        } catch (InvocationTargetException ex) {
            JOptionPane.showMessageDialog(null, "Class "+formName+" Error : "+ex.getTargetException().getMessage(), "(createForm) InvocationTargetException", JOptionPane.ERROR_MESSAGE);
        } catch (NoSuchMethodException ex) {
            JOptionPane.showMessageDialog(null, "Class "+formName+" Error : "+ex.getMessage(), "(createForm) NoSuchMethodException", JOptionPane.ERROR_MESSAGE);
        } catch (SecurityException ex) {
            JOptionPane.showMessageDialog(null, "Class "+formName+" Error : "+ex.getMessage(), "(createForm) SecurityException", JOptionPane.ERROR_MESSAGE);
        } catch (ClassNotFoundException ex) {
            JOptionPane.showMessageDialog(null, "Class "+formName+" Error : "+ex.getMessage(), "(createForm) ClassNotFoundException", JOptionPane.ERROR_MESSAGE);
        }
        // Returns null when any exception listed above was caught.
        return form;
    }

    /**
     * Function createForm 
     * This Function create a instance of Frame.
     * @param  String    formName
     * @return Frame
     * 
     */
    public Frame createForm(final String formName) {
        Frame form  = null;
        try {
             // Class.newInstance calls the public no-argument constructor. The frame is neither
             // positioned nor given a parent here.
             form = (Frame) Class.forName(formName).newInstance();
        } catch (InstantiationException ex) {
            JOptionPane.showMessageDialog(null, "Class "+formName+" Error : "+ex.getMessage(), "(createForm) InstantiationException", JOptionPane.ERROR_MESSAGE);
        } catch (IllegalAccessException ex) {
            JOptionPane.showMessageDialog(null, "Class "+formName+" Error : "+ex.getMessage(), "(createForm) IllegalAccessException", JOptionPane.ERROR_MESSAGE);
        } catch (IllegalArgumentException ex) {
            JOptionPane.showMessageDialog(null, "Class "+formName+" Error : "+ex.getMessage(), "(createForm) IllegalArgumentException", JOptionPane.ERROR_MESSAGE);
        } catch (SecurityException ex) {
            JOptionPane.showMessageDialog(null, "Class "+formName+" Error : "+ex.getMessage(), "(createForm) SecurityException", JOptionPane.ERROR_MESSAGE);
        } catch (ClassNotFoundException ex) {
            JOptionPane.showMessageDialog(null, "Class "+formName+" Error : "+ex.getMessage(), "(createForm) ClassNotFoundException", JOptionPane.ERROR_MESSAGE);
        }
        // This is either the new frame or null after an error box.
        return form;
    }

    /**
     * Function createMenu 
     * This Function create a instance of JMenu.
     * @param  String    formName
     * @return JMenu
     * 
     */
    public JMenu createMenu(final String formName) {
        JMenu menu  = null;
        try {
             // formName is used only as the menu's visible text; no class is loaded.
             menu = new JMenu(formName);
             // Every menu made here gets the shared menu background from IViewConstants.
             menu.setBackground(IViewConstants.BACKGROUNDMENU);
        } catch (IllegalArgumentException ex) {
            JOptionPane.showMessageDialog(null, "Menu "+formName+" Error : "+ex.getMessage(), "(createMenu) IllegalArgumentException", JOptionPane.ERROR_MESSAGE);
        } catch (SecurityException ex) {
            JOptionPane.showMessageDialog(null, "Menu "+formName+" Error : "+ex.getMessage(), "(createMenu) SecurityException", JOptionPane.ERROR_MESSAGE);
        }
        return menu;
    }

    /**
     * Function createMenuItem 
     * This Function create a instance of JMenuItem.
     * @param  String    formName
     * @return JMenuItem
     * 
     */
    public JMenuItem createMenuItem(final String formName) {
        JMenuItem menuItem  = null;
        try {
             menuItem = new JMenuItem(formName);
             // Menu items use a separate shared background constant, so they can differ in color
             // from their menus.
             menuItem.setBackground(IViewConstants.BACKGROUNDMENUITEM);
        } catch (IllegalArgumentException ex) {
            JOptionPane.showMessageDialog(null, "MenuItem "+formName+" Error : "+ex.getMessage(), "(createMenuItem) IllegalArgumentException", JOptionPane.ERROR_MESSAGE);
        } catch (SecurityException ex) {
            JOptionPane.showMessageDialog(null, "MenuItem "+formName+" Error : "+ex.getMessage(), "(createMenuItem) SecurityException", JOptionPane.ERROR_MESSAGE);
        }
        // The item is returned without listeners; the caller attaches its actions.
        return menuItem;
    }
}
