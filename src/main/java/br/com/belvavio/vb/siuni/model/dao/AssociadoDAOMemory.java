/*
 * Holds the imported associates in one process-wide in-memory list. Importers add to it, each new
 * importer empties it, and file generation reads it and sorts it in place.
 */
package br.com.belvavio.vb.siuni.model.dao;

import br.com.belvavio.vb.siuni.model.pojo.Associado;

import java.util.LinkedList;
import java.util.List;

public class AssociadoDAOMemory {

	private static final AssociadoDAOMemory singleton = new AssociadoDAOMemory();
	
	private List<Associado> values = new LinkedList<Associado>();
	
	private AssociadoDAOMemory() { }
	
	public void save(Associado a) {
		values.add(a);
	}
	
	/**
	 * Returns the field itself, so a caller's sort reorders the store.
	 */
	public List<Associado> listAll() {
		return values;
	}
	
	public void update(Associado a) {
	}

	public void delete(Associado a) {
		// Clears every stored associate whatever the argument; importers pass null.
		values.clear();
	}

	public static AssociadoDAOMemory getInstance() {
		return singleton;
	}
	
}
