/*
 * Holds one associate's account number and debit value, filled by the importers and ordered by
 * account number when the debit file is written.
 */
package br.com.belvavio.vb.siuni.model.pojo;

import java.io.Serializable;
import java.util.Objects;

public class Associado implements Serializable, Comparable<Associado> {

	private Integer numConta;
	private Float valorDebito;
	
	public Associado() { }

	public Float getValorDebito() {
		return valorDebito;
	}

	public void setValorDebito(Float valorDebito) {
		this.valorDebito = valorDebito;
	}

	public Integer getNumConta() {
		return numConta;
	}

	public void setNumConta(Integer numConta) {
		this.numConta = numConta;
	}

	/**
	 * Equal account numbers give 0; otherwise the unboxed numbers decide, so 5 against 12 gives
	 * -1.
	 */
	@Override
	public int compareTo(Associado a) {
		if(Objects.equals(getNumConta(), a.getNumConta()))
			return 0;
		else if(getNumConta() > a.getNumConta())
			return 1;
		else 
			return -1;
		
	}
	
}
