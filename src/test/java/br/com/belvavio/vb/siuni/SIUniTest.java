/*
 * Drives the program through its Swing windows, one test per task, checking what a user sees and
 * what ends up stored. Most tests build a MainWindow through a new Controller, post clicks on the
 * event thread, answer the file choosers and option dialogs found among the open windows, then
 * compare field text and the records in AssociadoDAOMemory. Private fields of the view and
 * controller are read by reflection by name, so renaming one breaks these tests. Reports are
 * written in ISO-8859-1 into a per-test temporary directory, and windows and tray icons are
 * discarded after each test, while exit is checked in a separate JVM running this class's main.
 */
package br.com.belvavio.vb.siuni;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assertions.fail;

import br.com.belvavio.vb.siuni.control.Controller;
import br.com.belvavio.vb.siuni.model.dao.AssociadoDAOMemory;
import br.com.belvavio.vb.siuni.model.pojo.Associado;
import br.com.belvavio.vb.siuni.view.MainWindow;
import br.com.belvavio.vb.siuni.view.PanelArquivo;
import br.com.belvavio.vb.siuni.view.Splash;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.SystemTray;
import java.awt.TrayIcon;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.JToggleButton;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Um teste por tarefa do programa, pela sua janela (sob Xvfb onde nao ha tela).
 */
public class SIUniTest {

	/**
	 * Expected both as the window title and as the tray icon tooltip.
	 */
	private static final String TITULO = "SIUni - BELVAVIO Vale do Bandeirante - v1.0";

	/**
	 * Fresh per test; holds the input reports and the generated files.
	 */
	@TempDir
	Path dir;

	@BeforeAll
	static void localeBrasil() {
		// Brazilian locale so formatted money matches strings such as "R$ 0,00" and "R$ 189,23".
		Locale.setDefault(new Locale("pt", "BR"));
	}

	@AfterEach
	void fecharJanelas() throws Exception {
		// Runs on the event thread and disposes every window, dialogs and splash included, so the
		// next test's searches for shown windows and dialogs start from none.
		SwingUtilities.invokeAndWait(() -> {
			for (Window w : Window.getWindows())
				w.dispose();
			// Removing the icons keeps the count of exactly one tray icon valid when the next test
			// starts the program again.
			if (SystemTray.isSupported())
				for (TrayIcon t : SystemTray.getSystemTray().getTrayIcons())
					SystemTray.getSystemTray().remove(t);
		});
	}

	@Test
	void iniciarMostraSplashJanelaEIconeDaBandeja() throws Exception {
		// janelaAberta does not wait, so the MainWindow must already be showing when main returns.
		JMain.main(new String[0]);
		MainWindow gui = janelaAberta();

		assertEquals(TITULO, gui.getTitle());
		assertFalse(Splash.getInstance().isVisible());
		assertTrue(this.<JToggleButton>campo(gui, "tbMensalidades").isSelected());

		// The tray part only runs where the desktop has a tray.
		if (SystemTray.isSupported()) {
			TrayIcon[] icones = SystemTray.getSystemTray().getTrayIcons();
			assertEquals(1, icones.length);
			assertEquals(TITULO, icones[0].getToolTip());
			// Hides the window, then fires the icon's listeners directly on the event thread as a
			// tray click would; they must make it visible again.
			SwingUtilities.invokeAndWait(() -> {
				gui.setVisible(false);
				for (ActionListener l : icones[0].getActionListeners())
					l.actionPerformed(new ActionEvent(icones[0], ActionEvent.ACTION_PERFORMED, null));
			});
			assertTrue(gui.isVisible());
		}
	}

	@Test
	void alternarModoReiniciaOsCampos() throws Exception {
		MainWindow gui = novaJanela();
		// A second panel is added so the mode switch can be shown to drop back to one panel.
		SwingUtilities.invokeAndWait(gui::addNewFile);
		// Expected release name is the previous month, e.g. in January it is December of the year
		// before.
		Calendar mesAnterior = Calendar.getInstance();
		mesAnterior.add(Calendar.MONTH, -1);
		String mmyy = new SimpleDateFormat("MMyy").format(new Date());

		// clicar only posts the click, so the check polls until the code field changes to 087.
		clicar(campo(gui, "tbConsultas"));
		esperar(() -> "087".equals(texto(gui, "ftfCodLanc")));
		assertEquals("CONS" + mmyy, texto(gui, "ftfNomeTxt"));
		assertEquals(new SimpleDateFormat("MM/yyyy").format(mesAnterior.getTime()), texto(gui, "ftfNomeLanc"));
		assertEquals("0", texto(gui, "fNumLanc"));
		assertEquals("R$ 0,00", texto(gui, "fValorLanc"));
		// After switching, one file panel remains, both action buttons are off, and only the other
		// mode's toggle can be pressed.
		assertEquals(1, this.<JPanel>campo(gui, "pPArquivos").getComponentCount());
		assertFalse(this.<JButton>campo(gui, "bImportar").isEnabled());
		assertFalse(this.<JButton>campo(gui, "bGerarArquivo").isEnabled());
		assertFalse(this.<JToggleButton>campo(gui, "tbConsultas").isEnabled());
		assertTrue(this.<JToggleButton>campo(gui, "tbMensalidades").isEnabled());

		clicar(campo(gui, "tbMensalidades"));
		esperar(() -> "092".equals(texto(gui, "ftfCodLanc")));
		assertEquals("MENS" + mmyy, texto(gui, "ftfNomeTxt"));
		assertFalse(this.<JToggleButton>campo(gui, "tbMensalidades").isEnabled());
	}

	@Test
	void escolherArquivosEAdicionarPaineis() throws Exception {
		MainWindow gui = novaJanela();
		PanelArquivo painel0 = painel(gui, "panel0");
		// Columns 48 and 82 are where Mensalidades lines carry account and value.
		File arquivo = mensalidades("a.txt", detalhe(48, 82, 1, "1.00"));

		// The first panel's chooser button and path field have different names from those of added
		// panels (bLocalFile, fCaminhoArquivo).
		clicar(campo(painel0, "bLocArquivo"));
		escolher(arquivo);
		esperar(() -> arquivo.getAbsolutePath().equals(texto(painel0, "fLocArquivo")));
		assertTrue(this.<JButton>campo(gui, "bImportar").isEnabled());

		JButton bAdd = campo(painel0, "bAddNewPArquivo");
		int altura = gui.getHeight();
		// Each added panel must make the window taller; after the third, the add button is
		// disabled, capping panels at three.
		for (int n = 2; n <= 3; n++) {
			clicar(bAdd);
			final int paineis = n;
			esperar(() -> gui.getNumPanels() == paineis);
			assertTrue(gui.getHeight() > altura);
			altura = gui.getHeight();
		}
		assertFalse(bAdd.isEnabled());

		PanelArquivo painel2 = painel(gui, "panel2");
		clicar(campo(painel2, "bLocalFile"));
		escolher(arquivo);
		esperar(() -> arquivo.getAbsolutePath().equals(texto(painel2, "fCaminhoArquivo")));
		assertEquals(arquivo, painel2.getSelectedFile());
		// Cancelar o seletor mantem o arquivo escolhido antes
		clicar(campo(painel2, "bLocalFile"));
		// A null choice cancels the chooser.
		escolher(null);
		assertEquals(arquivo, painel2.getSelectedFile());
	}

	@Test
	void importarLeAsColunasFixasDosBlocos() throws Exception {
		MainWindow gui = novaJanela();
		// Antes do cabecalho, separador, linha curta e bloco fechado por form feed nao entram
		File a = mensalidades("a.txt", detalhe(48, 82, 1, "9.99"), "Familia  Nome",
				detalhe(48, 82, 1234, "10.29"), detalhe(48, 82, 57, "125.50"),
				"----------------------------------------------------------------------",
				"Total", "\f", detalhe(48, 82, 2, "1.00"), "Familia", detalhe(48, 82, 999, "7.05"));
		File b = mensalidades("b.txt", "Familia", detalhe(48, 82, 12, "0.29"), detalhe(48, 82, 4321, "50"));
		importar(gui, a, b);
		// Only lines after a Familia header are read, until the dashed separator or a form feed:
		// from a, 1234 and 57, then 999 after the second header; from b, 12 and 4321. The values
		// 9.99 and 1.00 are dropped, and "50" reads as 50.0.
		assertEquals("[12=0.29, 57=125.5, 999=7.05, 1234=10.29, 4321=50.0]", armazenado());
		assertTrue(this.<JButton>campo(gui, "bGerarArquivo").isEnabled());

		clicar(campo(gui, "tbConsultas"));
		// Switching mode disables generation until a new import succeeds.
		esperar(() -> !this.<JButton>campo(gui, "bGerarArquivo").isEnabled());
		// Consultas lines carry account at column 60 and value at 210; the import replaces the
		// five Mensalidades records.
		importar(gui, consultas());
		assertEquals("[8=30.25, 77=45.15]", armazenado());

		// Importar de novo enquanto uma importacao segue (no aviso de sucesso) nao apaga o que ela leu
		clicar(campo(gui, "bImportar"));
		// The success dialog is modal, so while it is shown the first import has not finished; the
		// second click runs inside that window.
		dialogo("Arquivo(s) Importado(s) com Sucesso");
		SwingUtilities.invokeAndWait(this.<JButton>campo(gui, "bImportar")::doClick);
		assertEquals("[8=30.25, 77=45.15]", armazenado());
		responder("Arquivo(s) Importado(s) com Sucesso", "OK");
	}

	@Test
	void importarRecusaArquivoInvalidoSemImportar() throws Exception {
		MainWindow gui = novaJanela();
		PanelArquivo painel0 = painel(gui, "panel0");
		// The store is emptied and seeded with account 5, so a refused import shows up as this
		// record surviving.
		Associado anterior = new Associado();
		anterior.setNumConta(5);
		anterior.setValorDebito(5f);
		AssociadoDAOMemory.getInstance().delete(null);
		AssociadoDAOMemory.getInstance().save(anterior);

		// Um arquivo de Consultas no modo Mensalidades, e um nome que nao existe
		for (File invalido : new File[] { consultas(), new File(dir.toFile(), "naoexiste.txt") }) {
			clicar(campo(painel0, "bLocArquivo"));
			escolher(invalido);
			clicar(campo(gui, "bImportar"));
			// After the refusal, the invalid path must end up selected in the path field.
			responder("Arquivo Inválido", "OK");
			esperar(() -> invalido.getAbsolutePath().equals(
					this.<JTextField>campo(painel0, "fLocArquivo").getSelectedText()));
			assertEquals("[5=5.0]", armazenado());
		}

		// Um arquivo que some depois de validado faz a importacao falhar; a seguinte ainda roda.
		// A trava dos componentes segura a importacao (no pack do dialogo de progresso) ate ele sumir.
		File some = mensalidades("some.txt", "Familia");
		clicar(campo(painel0, "bLocArquivo"));
		escolher(some);
		JButton bImportar = campo(gui, "bImportar");
		SwingUtilities.invokeAndWait(() -> {
			synchronized (gui.getTreeLock()) {
				bImportar.doClick();
				some.delete();
			}
		});
		Controller ctrl = campo(gui, "ctrl");
		// A null process field marks the failed import as ended before the next one starts.
		esperar(() -> campo(ctrl, "process") == null);
		importar(gui, mensalidades("a.txt", "Familia", detalhe(48, 82, 3, "3.00")));
		assertEquals("[3=3.0]", armazenado());
	}

	@Test
	void gerarArquivoEmOrdemDeConta() throws Exception {
		MainWindow gui = novaJanela();
		// Includes a seven-digit account to show that long numbers are not cut.
		importar(gui, mensalidades("a.txt", "Familia", detalhe(48, 82, 1234, "10.29"),
				detalhe(48, 82, 57, "125.50"), detalhe(48, 82, 999, "7.05"), detalhe(48, 82, 12, "0.29"),
				detalhe(48, 82, 4321, "45.10"), detalhe(48, 82, 1234567, "1.00")));

		clicar(campo(gui, "bGerarArquivo"));
		// A directory is chosen; the file is named after ftfNomeTxt plus ".txt".
		escolher(dir.toFile());
		responder("Arquivo Gerado com Sucesso", "OK");

		String hoje = new SimpleDateFormat("yyMMdd").format(new Date());
		String lanc = texto(gui, "ftfNomeLanc");
		Path gerado = dir.resolve(texto(gui, "ftfNomeTxt") + ".txt");
		// Header: date, record count 6, then the total in cents padded to 15 digits:
		// 0.29+125.50+7.05+10.29+45.10+1.00 = 189.23, i.e. 18923. Each line: account with its last
		// digit after a hyphen (12 gives 00001-2), code 092, release name in a nine-wide field,
		// cents, date; lines are in account order.
		assertEquals(Arrays.asList(hoje + "6            000000000018923",
				"00001-2092" + lanc + "  000000000000029" + hoje,
				"00005-7092" + lanc + "  000000000012550" + hoje,
				"00099-9092" + lanc + "  000000000000705" + hoje,
				"00123-4092" + lanc + "  000000000001029" + hoje,
				"00432-1092" + lanc + "  000000000004510" + hoje,
				"123456-7092" + lanc + "  000000000000100" + hoje), Files.readAllLines(gerado));
		assertEquals("6", texto(gui, "fNumLanc"));
		assertEquals("R$ 189,23", texto(gui, "fValorLanc"));

		// Um nome com mais de nove letras (colado, sem soltar tecla) sai cortado em nove
		SwingUtilities.invokeAndWait(() -> this.<JTextField>campo(gui, "ftfNomeLanc").setText("ABCDEFGHIJ"));
		clicar(campo(gui, "bGerarArquivo"));
		escolher(dir.toFile());
		responder("Arquivo Gerado com Sucesso", "OK");
		assertEquals("00001-2092ABCDEFGHI000000000000029" + hoje, Files.readAllLines(gerado).get(1));

		clicar(campo(gui, "bGerarArquivo"));
		// A missing directory makes generation fail with its own dialog.
		escolher(new File(dir.toFile(), "naoexiste"));
		responder("FALHA AO GERAR ARQUIVO", "OK");
	}

	@Test
	void editarCamposPoeEmMaiusculasECorta() throws Exception {
		MainWindow gui = novaJanela();
		// After a key release, text is upper-cased and cut to three, nine and eight characters
		// respectively.
		assertEquals("ABC", digitar(campo(gui, "ftfCodLanc"), "abcd"));
		assertEquals("ABCDEFGHI", digitar(campo(gui, "ftfNomeLanc"), "abcdefghijk"));
		assertEquals("CONS1226", digitar(campo(gui, "ftfNomeTxt"), "cons12267"));
	}

	@Test
	void sairPerguntaEFicaAbertoComNao() throws Exception {
		MainWindow gui = novaJanela();
		// Answering Não, or closing the question window itself, must both leave the main window
		// open.
		fecharJanela(gui);
		responder("Deseja Sair do Sistema ?", "Não");
		fecharJanela(gui);
		JDialog pergunta = dialogo("Deseja Sair do Sistema ?");
		SwingUtilities.invokeAndWait(() -> pergunta.dispatchEvent(new WindowEvent(pergunta, WindowEvent.WINDOW_CLOSING)));
		esperar(() -> !pergunta.isShowing());
		assertTrue(gui.isShowing());
	}

	@Test
	void sairComSimEncerraOPrograma() throws Exception {
		// Exiting ends the JVM, so it runs this class's main in a child JVM with the same
		// classpath and expects exit code 0 within 60 seconds.
		Process p = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(), "-cp",
				System.getProperty("java.class.path"), SIUniTest.class.getName()).inheritIO().start();
		assertTrue(p.waitFor(60, TimeUnit.SECONDS));
		assertEquals(0, p.exitValue());
	}

	/**
	 * Inicia o programa, fecha a janela e responde Sim; sai com 2 se o programa seguir aberto.
	 */
	public static void main(String[] args) throws Exception {
		JMain.main(args);
		fecharJanela(janelaAberta());
		responder("Deseja Sair do Sistema ?", "Sim");
		// Reached only if Sim did not end the process; exit code 2 then fails the parent test.
		Thread.sleep(20000);
		System.exit(2);
	}

	// ------------------------------------------------------------ auxiliares

	private MainWindow novaJanela() throws Exception {
		// The Controller constructor builds the window; reading its gui field avoids main and the
		// splash.
		return campo(new Controller(), "gui");
	}

	private static MainWindow janelaAberta() throws Exception {
		// Only a showing MainWindow counts, since disposed frames can still be listed.
		for (Frame f : Frame.getFrames())
			if (f instanceof MainWindow && f.isShowing())
				return (MainWindow) f;
		throw new AssertionError("MainWindow nao aberta");
	}

	/** Escolhe os arquivos, um por painel, e importa respondendo OK ao aviso de sucesso. */
	private void importar(MainWindow gui, File... arquivos) throws Exception {
		// File i goes to panel i; panels after the first are added directly through addNewFile.
		for (int i = 0; i < arquivos.length; i++) {
			if (i > 0)
				SwingUtilities.invokeAndWait(gui::addNewFile);
			PanelArquivo p = painel(gui, "panel" + i);
			clicar(campo(p, i == 0 ? "bLocArquivo" : "bLocalFile"));
			escolher(arquivos[i]);
			// Waits for the selection before adding the next panel.
			esperar(() -> p.getSelectedFile() != null);
		}
		clicar(campo(gui, "bImportar"));
		responder("Arquivo(s) Importado(s) com Sucesso", "OK");
		// An enabled generate button marks the import as finished.
		esperar(() -> this.<JButton>campo(gui, "bGerarArquivo").isEnabled());
	}

	private String armazenado() {
		List<String> l = new ArrayList<String>();
		// Copied before sorting; the expected strings show Associado sorts by account number.
		List<Associado> todos = new ArrayList<Associado>(AssociadoDAOMemory.getInstance().listAll());
		Collections.sort(todos);
		for (Associado a : todos)
			l.add(a.getNumConta() + "=" + a.getValorDebito());
		return l.toString();
	}

	/** Linha de detalhe com conta e valor nas colunas dadas e 'x' em todo o resto. */
	private static String detalhe(int iniConta, int iniValor, int conta, String valor) {
		// The line ends with the value field, and 'x' fills everything else, so only the fixed
		// columns hold data. E.g. detalhe(48, 82, 57, "125.50") is 97 chars, with account
		// right-aligned in 48 to 58 and value in 82 to 96.
		char[] c = new char[iniValor + 15];
		Arrays.fill(c, 'x');
		String.format("%11d", conta).getChars(0, 11, c, iniConta);
		String.format("%15s", valor).getChars(0, 15, c, iniValor);
		return new String(c);
	}

	private File mensalidades(String nome, String... linhas) throws Exception {
		// Mensalidades report header followed by a blank line; the header must fall within the
		// first ten lines.
		List<String> l = new ArrayList<String>(Arrays.asList("FATTR105   RELATORIO DE MENSALIDADES", ""));
		l.addAll(Arrays.asList(linhas));
		return Files.write(dir.resolve(nome), l, StandardCharsets.ISO_8859_1).toFile();
	}

	private File consultas() throws Exception {
		// The Consultas header starts with a space; accounts are listed out of order, 77 before 8.
		return Files.write(dir.resolve("c.txt"), Arrays.asList(" FATTR121, SR321 RELATORIO", " Familia",
				detalhe(60, 210, 77, "45.15"), detalhe(60, 210, 8, "30.25")), StandardCharsets.ISO_8859_1).toFile();
	}

	private PanelArquivo painel(MainWindow gui, String nome) throws Exception {
		for (Component c : this.<JPanel>campo(gui, "pPArquivos").getComponents())
			if (nome.equals(c.getName()))
				return (PanelArquivo) c;
		throw new AssertionError("sem painel " + nome);
	}

	@SuppressWarnings("unchecked")
	private <T> T campo(Object o, String nome) {
		try {
			Field f = o.getClass().getDeclaredField(nome);
			f.setAccessible(true);
			return (T) f.get(o);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	private String texto(Object o, String nome) {
		return this.<JTextField>campo(o, nome).getText();
	}

	private static String digitar(JTextField f, String texto) throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			f.setText(texto);
			// Fires a key release so the field's key handler reformats the text; invokeAndWait
			// lets getText see the result.
			f.dispatchEvent(new KeyEvent(f, KeyEvent.KEY_RELEASED, System.currentTimeMillis(), 0,
					KeyEvent.VK_A, 'a'));
		});
		return f.getText();
	}

	private static void clicar(AbstractButton b) {
		// invokeLater, because a click that opens a modal dialog would block invokeAndWait until
		// the dialog closed, leaving no one to answer it.
		SwingUtilities.invokeLater(b::doClick);
	}

	private static void fecharJanela(Window w) {
		SwingUtilities.invokeLater(() -> w.dispatchEvent(new WindowEvent(w, WindowEvent.WINDOW_CLOSING)));
	}

	/**
	 * Polls up to 200 times, 50 ms apart, about ten seconds in all.
	 */
	private static void esperar(BooleanSupplier condicao) throws InterruptedException {
		for (int i = 0; i < 200; i++) {
			if (condicao.getAsBoolean())
				return;
			Thread.sleep(50);
		}
		fail("tempo esgotado");
	}

	/**
	 * Searches depth-first through nested containers.
	 */
	private static <T extends Component> List<T> achar(Container c, Class<T> tipo) {
		List<T> l = new ArrayList<T>();
		for (Component filho : c.getComponents()) {
			if (tipo.isInstance(filho))
				l.add(tipo.cast(filho));
			if (filho instanceof Container)
				l.addAll(achar((Container) filho, tipo));
		}
		return l;
	}

	/** Espera, num dialogo aberto, um componente do tipo dado que atenda a condicao. */
	private static <T extends Component> T emDialogo(Class<T> tipo, Predicate<T> condicao) throws InterruptedException {
		List<T> achados = new ArrayList<T>();
		// Rescans every showing JDialog on each poll; the first match found is returned.
		esperar(() -> {
			for (Window w : Window.getWindows())
				if (w instanceof JDialog && w.isShowing())
					for (T c : achar((JDialog) w, tipo))
						if (condicao.test(c))
							achados.add(c);
			return !achados.isEmpty();
		});
		return achados.get(0);
	}

	private static JDialog dialogo(String mensagem) throws InterruptedException {
		// The option pane's message must equal the text exactly.
		return (JDialog) SwingUtilities.getWindowAncestor(
				emDialogo(JOptionPane.class, p -> mensagem.equals(p.getMessage())));
	}

	private static void responder(String mensagem, String botao) throws Exception {
		JDialog d = dialogo(mensagem);
		// Clicks every button with the given text, then waits for the dialog to close.
		for (JButton b : achar(d, JButton.class))
			if (botao.equals(b.getText()))
				SwingUtilities.invokeAndWait(b::doClick);
		esperar(() -> !d.isShowing());
	}

	/** Escolhe o arquivo no seletor aberto, como quem digita o nome e confirma; null cancela. */
	private static void escolher(File arquivo) throws Exception {
		// Takes the first chooser found in any showing dialog.
		JFileChooser seletor = emDialogo(JFileChooser.class, c -> true);
		SwingUtilities.invokeAndWait(() -> {
			if (arquivo == null) {
				seletor.cancelSelection();
				return;
			}
			// Sets the file as typed, then approves, as the Open button would.
			seletor.setSelectedFile(arquivo);
			seletor.approveSelection();
		});
		esperar(() -> !seletor.isShowing());
		// O botao que abriu o seletor termina antes do proximo passo
		SwingUtilities.invokeAndWait(() -> { });
	}
}
