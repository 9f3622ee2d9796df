/*
 * Maps an operation type to its importer. One shared instance serves all callers.
 */
package br.com.belvavio.vb.siuni.model.services.importacao;

import br.com.belvavio.vb.siuni.control.Controller;
import br.com.belvavio.vb.siuni.control.TipoOperacao;

import java.io.File;
import java.util.Collection;

public class ImportacaoAbstractFactory {

	private static final ImportacaoAbstractFactory singleton = new ImportacaoAbstractFactory();
	
	private ImportacaoAbstractFactory() { }
	
	/**
	 * Each call builds a new importer, whose constructor empties the associate store. The default
	 * branch gives null.
	 */
	public Importacao getInstanceFactory(TipoOperacao oper, Controller ctrl, Collection<File> files) {
		switch(oper) {
			case MENSALIDADES:
				return new ImportarMensalidades(ctrl, files);
			case CONSULTAS:
				return new ImportarConsultas(ctrl, files);
			default:
				return null;		
		}
	}
	
	public static ImportacaoAbstractFactory getInstance() {
		return singleton;
	}
	
}
