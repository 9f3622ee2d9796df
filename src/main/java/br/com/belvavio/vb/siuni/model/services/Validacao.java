/*
 * Checks that an input file looks like the expected report type by searching its first lines for a
 * prefix chosen by operation. The single reader field is opened for each check and closed
 * afterwards, so one instance serves several files checked one after another.
 */
package br.com.belvavio.vb.siuni.model.services;

import br.com.belvavio.vb.siuni.control.TipoOperacao;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;

public class Validacao {

	private BufferedReader reader = null;

	public boolean valida(File file, TipoOperacao oper) {
		switch(oper) {
			case MENSALIDADES:
				return validaMensalidades(file);
			case CONSULTAS:
				return validaConsultas(file);				
			default:
				return false;
		}
	}
	
	private boolean validaMensalidades(File file) {
		return genericValidation(file, "FATTR105");
	}
	
	private boolean validaConsultas(File file) {
		return genericValidation(file, " FATTR121, SR321");
	}
	
	private void initReader(File file) {
		try {
			reader = new BufferedReader(new FileReader(file));
		} catch (FileNotFoundException ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Reads at most ten lines, because the counter test runs before each read and the eleventh
	 * pass breaks. Gives true only if one of those lines starts with the key. An empty file gives
	 * false, and so does a file that cannot be opened or read, through the catch.
	 */
	private boolean genericValidation(File file, String key) {
		initReader(file);
		
		int count = 0;
		boolean encontrado = false;
		try {
			String line;
			while(reader.ready()) {
				if(count++ == 10)
					break;
				
				line = reader.readLine();
				if(line.startsWith(key)) {
					encontrado = true;
					break;
				}
			}
			reader.close();
		} catch (Exception ex) {
			ex.printStackTrace();
			return false;
		} finally {
			try {
				// A file that could not be opened leaves reader null.
				if(reader != null)
					reader.close();
			} catch (IOException ex) {
				ex.printStackTrace();
			}
		}
		return encontrado;
	}

}
