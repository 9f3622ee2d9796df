/*
 * Parses consultation report files into associates. Lines after a " Familia" header are cut at
 * fixed columns into an account number and a value, and a form-feed line stops parsing until the
 * next header. Observers receive, in order, the total byte size of the files, a zero Double, each
 * reported line's length, a fixed Integer and finally true.
 */
package br.com.belvavio.vb.siuni.model.services.importacao;

import br.com.belvavio.vb.siuni.control.Controller;
import br.com.belvavio.vb.siuni.model.pojo.Associado;

import java.io.File;
import java.util.Collection;

public class ImportarConsultas extends Importacao {

	/**
	 * Bounds are substring start-inclusive and end-exclusive: the account is read from columns 60
	 * to 70, the value from 210 to 224.
	 */
	private static final int POS_INI_CONTA = 60;
	private static final int POS_FIM_CONTA = 71;
	private static final int POS_INI_VALOR = 210;
	private static final int POS_FIM_VALOR = 225;

	public ImportarConsultas(Controller ctrl, Collection<File> files) {
		super(ctrl, files);
	}

	@Override
	public void importar() throws ImportacaoException {
		// Observable clears its changed flag after each notification, so setChanged must come
		// before every notifyObservers or nothing is sent.
		this.setChanged();

		long tamFiles = 0L;
		for(File f : getFiles()) {
			tamFiles += f.length();
		}
		
		notifyObservers(tamFiles);
				
		this.setChanged();

		try {
			notifyObservers(new Double(0));
			this.setChanged();

			Associado associado = null;
			for(File file : getFiles()) {
				setFileInReader(file);
				boolean ler = false;
				String line;
				Integer numConta;
				Float valorDebito;
				while(getReader().ready()) {
					line = getReader().readLine();
					// The header line only switches parsing on and is not reported. Lines before
					// the first header are reported but not parsed.
					if(ler || !line.startsWith(" Familia")) {
						if(ler) {
							int tamLine = line.length();
							// Lines of 45 characters or fewer are not parsed. A longer line whose
							// columns are missing or not numeric throws, and the catch skips it.
							if(tamLine > 45) {
								try {
									numConta = Integer.valueOf(line.substring(POS_INI_CONTA, POS_FIM_CONTA).trim());
									valorDebito = Float.valueOf(line.substring(POS_INI_VALOR, POS_FIM_VALOR).trim());
									
									associado = new Associado();
									associado.setNumConta(numConta);
									associado.setValorDebito(valorDebito);
									getDAO().save(associado);
								} catch(Exception e) {
									System.out.println("Linha separatoria...");
								}
							} else if(tamLine == 1) {
								// A line holding only a form feed ends a page, so parsing waits
								// for the next header.
								char ch = line.charAt(0);
								if(ch == 12)
									ler = false;
							}
						}
						notifyObservers(line.length());
						this.setChanged();
					} else {
						ler = true;
					}
				}
				getReader().close();
			}

			this.notifyObservers(new Integer(1000000000));
			this.setChanged();

			super.getController().okImportation();
			
			this.notifyObservers(new Boolean(true));
			this.setChanged();
			
			// Success releases the controller here. Failures reach the base run, which closes the
			// reader and releases it there.
			getController().killThread();
		} catch (Exception ex) {
			ex.printStackTrace();
			throw new ImportacaoException();
		}
	}
	
}
