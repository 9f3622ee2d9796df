/*
 * Signals a failed import. It extends Throwable, and the message-and-cause constructor also shows
 * a warning dialog.
 */
package br.com.belvavio.vb.siuni.model.services.importacao;

import javax.swing.JOptionPane;

public class ImportacaoException extends Throwable {

	public ImportacaoException() {
	}

	public ImportacaoException(String msg, Throwable ex) {
		super(msg, ex);
        JOptionPane.showMessageDialog(null,
        	    msg,
        	    "Falha ao Importar Arquivo(s)",
        	    JOptionPane.WARNING_MESSAGE);
	}

}
