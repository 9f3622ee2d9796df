/*
 * Signals a failed file generation. The message-and-cause constructor also shows a blocking
 * warning dialog.
 */
package br.com.belvavio.vb.siuni.model.services.geracao;

import javax.swing.JOptionPane;

public class GerarArquivoException extends Exception {

	public GerarArquivoException() { }

	public GerarArquivoException(String msg, Throwable ex) {
		super(msg, ex);
        JOptionPane.showMessageDialog(null,
        	    msg,
        	    "Falha ao Gerar Arquivo",
        	    JOptionPane.WARNING_MESSAGE);
	}

}
