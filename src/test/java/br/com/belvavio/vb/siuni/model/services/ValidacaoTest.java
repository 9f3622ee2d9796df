/*
 * Checks that Validacao.valida looks for the report header only near the top of the file, with a
 * distinct header for each operation type, and that a missing file is refused.
 */
package br.com.belvavio.vb.siuni.model.services;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import br.com.belvavio.vb.siuni.control.TipoOperacao;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

public class ValidacaoTest {

	@TempDir
	Path dir;

	/** Arquivo com o cabecalho na linha dada, depois de linhas em branco. */
	private File comCabecalhoNaLinha(int linha, String cabecalho) throws Exception {
		// Puts linha-1 blank lines first, so the header sits on line linha, counted from 1.
		List<String> l = new ArrayList<String>(Collections.nCopies(linha - 1, ""));
		l.add(cabecalho);
		return Files.write(dir.resolve("r" + linha + ".txt"), l).toFile();
	}

	@Test
	void cabecalhoSoNasDezPrimeirasLinhas() throws Exception {
		Validacao v = new Validacao();
		assertTrue(v.valida(comCabecalhoNaLinha(10, "FATTR105 X"), TipoOperacao.MENSALIDADES));
		assertFalse(v.valida(comCabecalhoNaLinha(11, "FATTR105 X"), TipoOperacao.MENSALIDADES));
		assertTrue(v.valida(comCabecalhoNaLinha(1, " FATTR121, SR321 X"), TipoOperacao.CONSULTAS));
		// Consultas exige o espaco inicial
		assertFalse(v.valida(comCabecalhoNaLinha(2, "FATTR121, SR321 X"), TipoOperacao.CONSULTAS));
		// A missing file is refused instead of throwing.
		assertFalse(v.valida(new File(dir.toFile(), "naoexiste.txt"), TipoOperacao.CONSULTAS));
	}
}
