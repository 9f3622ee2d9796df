/*
 * Selects which validation prefix and which importer apply to input files.
 */
package br.com.belvavio.vb.siuni.control;

public enum TipoOperacao {

	MENSALIDADES, CONSULTAS;
	
}
