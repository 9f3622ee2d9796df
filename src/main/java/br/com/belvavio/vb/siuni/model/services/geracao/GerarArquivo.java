/*
 * Writes the debit file. It starts with a header line holding the record count, the total debit
 * and today's date, followed by one detail line per associate in account order. Line formats come
 * from GenerateFileUtilsBELVAVIO, and write failures surface as GerarArquivoException.
 */
package br.com.belvavio.vb.siuni.model.services.geracao;

import br.com.belvavio.vb.siuni.model.pojo.Associado;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class GerarArquivo {

	public void gerar(File location, List<Associado> values, String nomeDebito, String codDebito) throws GerarArquivoException {
		String dateFormated = getDtFormatYYMMDD();
		
		try (BufferedWriter writer = new BufferedWriter(new FileWriter(location))) {
			GenerateFileUtilsBELVAVIO generator = new GenerateFileUtilsBELVAVIO();
			
			writer.write(generator.generateFirstLine(values.size(), getValorTotalDebito(values), dateFormated));
			writer.newLine();
			
			// The header uses only count and total, so sorting after it is enough. The sort
			// reorders the caller's list in place.
			Collections.sort(values);
			for(Associado a : values) {
				writer.write(generator.generateLine(a, codDebito, nomeDebito, dateFormated));
				writer.newLine();
			}
			writer.flush();
			
		} catch (IOException ex) {
			// The no-argument constructor is used, so no dialog is shown here.
			throw new GerarArquivoException();
		}
	}
	
	/**
	 * Gives six digits, two each for year, month and day, in the default time zone, with the
	 * slashes removed.
	 */
	public String getDtFormatYYMMDD() {
		return ((new SimpleDateFormat("yy/MM/dd")).format(new Date())).replaceAll("/", "");
	}
	
	private Double getValorTotalDebito(List<Associado> associados) {
		double total = 0d;
		for(Associado a : associados)
			total += a.getValorDebito();
		return total;
	}


}
