package br.com.belvavio.vb.siuni.model.services.geracao;

import br.com.belvavio.vb.siuni.model.pojo.Associado;

public class GenerateFileUtilsBELVAVIO {

	/**
	 * The header holds the date, then the debit count left-aligned and space-padded to 13
	 * characters, then the total as 15-digit cents.
	 */
	public String generateFirstLine(Integer qtdDeb, Double vlrDeb, String dtFormated) {		
		StringBuilder sb = new StringBuilder();
		
		sb.append(dtFormated);
		StringBuilder aux = new StringBuilder(qtdDeb.toString());
		
		while(aux.length() != 13)
			aux.append(" ");
		sb.append(aux);
		
		sb.append(formatValue(vlrDeb));
		
		return sb.toString();
	}

	/**
	 * A detail line holds the account, debit code, name cut or space-padded to 9 characters,
	 * value as 15-digit cents, and the date.
	 */
	public String generateLine(Associado a, String codDebito, String nomeDebito, String dtFormated) {
		StringBuilder sb = new StringBuilder();
		
		sb.append(numContaToString(a.getNumConta()));
		sb.append(codDebito);
		
		StringBuilder aux = new StringBuilder((nomeDebito.length() > 9) ? nomeDebito.substring(0, 9) : nomeDebito);
		while(aux.length() != 9)
			aux.append(" ");
		sb.append(aux);
		
		sb.append(formatValue(a.getValorDebito().doubleValue()));
		sb.append(dtFormated);
		
		return sb.toString();
	}
	
	/**
	 * Zero-pads to at least six digits and puts a dash before the last digit, e.g. 1234 becomes
	 * 00123-4 and 1234567 becomes 123456-7.
	 */
	private final String numContaToString(Integer numConta) {
		StringBuilder sb = new StringBuilder(numConta.toString());
		while(sb.length() < 6)
			sb.insert(0, "0");
		sb.insert(sb.length() - 1, "-");
		return sb.toString();
	}

	/**
	 * Converts to cents, rounded to the nearest so a value read as 10.289999 gives 1029: 12.5
	 * becomes 1250, padded to 000000000001250.
	 */
	private StringBuilder formatValue(Double value) {
		StringBuilder sb = new StringBuilder();
		
		sb.append(Math.round(value*100d));
		
		while(sb.length() != 15)
			sb.insert(0, "0");
		
		return sb;
	}

}
