package br.com.belvavio.vb.siuni.view;

import java.io.File;

/**
 * Panel that holds one chosen file for the import. The path field is read-only, so a file arrives
 * only through the chooser button or through setFile.
 */
public class PanelArquivo extends javax.swing.JPanel {

	private File file = null;
	
	private MainWindow gui = null;
	
	public PanelArquivo(String name, MainWindow gui) {
		this(name, gui, false);
		initComponents();
	}
	
	
	/**
	 * Builds no components and does not read notState. Objects made only through this constructor
	 * keep fCaminhoArquivo and bLocalFile null, so a subclass must create its own form and
	 * override selectLocationFile.
	 */
	public PanelArquivo(String name, MainWindow gui, boolean notState) {
		this.gui = gui;
		this.setName(name);
		
	}
	/** This method is called from within the constructor to
	 * initialize the form.
	 */
	// <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
	private void initComponents() {

		fCaminhoArquivo = new javax.swing.JTextField();
		bLocalFile = new javax.swing.JButton();

		setBorder(javax.swing.BorderFactory.createTitledBorder(null, "Arquivo", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Tahoma", 0, 10)));

		fCaminhoArquivo.setEditable(false);
		fCaminhoArquivo.setFont(new java.awt.Font("Tahoma", 0, 12));

		bLocalFile.setIcon(new javax.swing.ImageIcon(getClass().getResource("/br/com/belvavio/vb/siuni/view/icons/Zoom24.gif")));
		bLocalFile.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				bLocalFileActionPerformed(evt);
			}
		});

		javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
		this.setLayout(layout);
		layout.setHorizontalGroup(
				layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
				.addGroup(layout.createSequentialGroup()
						.addGap(10, 10, 10)
						.addComponent(fCaminhoArquivo, javax.swing.GroupLayout.DEFAULT_SIZE, 308, Short.MAX_VALUE)
						.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(bLocalFile, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
						.addContainerGap())
		);
		layout.setVerticalGroup(
				layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
				.addGroup(layout.createSequentialGroup()
						.addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
								.addComponent(fCaminhoArquivo, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
								.addComponent(bLocalFile))
								.addContainerGap())
		);
	}// </editor-fold>//GEN-END:initComponents

	private void bLocalFileActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_bLocalFileActionPerformed


		// A cancelled choice keeps the earlier file. A chosen file goes through setFile, which
		// enables the import button on the main window.
		File f = GenericJFileChooser
				.getInstance(GenericJFileChooser.OpenOrSave.OPEN)
				.getFile();

		if (f != null) {
			fCaminhoArquivo.setText(f.getAbsolutePath());
			setFile(f);
		}

	}//GEN-LAST:event_bLocalFileActionPerformed

	/**
	 * Seleciona o conteúdo do campo de localização do arquivo e coloca o foco nele.
	 */
	public void selectLocationFile() {
		fCaminhoArquivo.selectAll();
		fCaminhoArquivo.requestFocus(true);
	}
	
	/**
	 * Null until a file has been chosen or set.
	 */
	public File getSelectedFile() {
		return file;
	}
	
	
	public void setFile(File file) {

		// Only a non-null file enables the import button on the main window. Passing null stores
		// null and leaves that button as it was.
		if (file != null)
			gui.enableBImportar();

		this.file = file;
		
	}
	
	protected MainWindow getGUI() {
		return this.gui;
	}
	
	// Variables declaration - do not modify//GEN-BEGIN:variables
	private javax.swing.JButton bLocalFile;
	private javax.swing.JTextField fCaminhoArquivo;
	// End of variables declaration//GEN-END:variables

}
