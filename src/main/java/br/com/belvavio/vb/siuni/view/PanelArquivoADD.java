/*
 * A file-picker panel that, unlike its parent's single-field form, also has a button for adding
 * another file panel to the main window. It builds its own inner panel with a read-only path
 * field, a browse button and an add button. Browsing shows the chosen path, enables the add button
 * and records the file through the parent's setFile. The add button asks the main window for a new
 * panel and turns itself off once more than two exist.
 */
package br.com.belvavio.vb.siuni.view;

import java.io.File;

public class PanelArquivoADD extends br.com.belvavio.vb.siuni.view.PanelArquivo {

	/** Creates new form PanelArquivoADD */
	public PanelArquivoADD(String name, MainWindow gui) {
		// The three-argument parent constructor only stores the window and name, so the parent's
		// own path field and browse button are never built; this class's initComponents supplies
		// the form instead.
		super(name, gui, false);
		initComponents();
	}

	public void statusBAddNewFile(boolean status) {
		bAddNewPArquivo.setEnabled(status);
	}

	/**
	 * Seleciona o conteúdo do campo de localização do arquivo e coloca o foco nele.
	 */
	public void selectLocationFile() {
		// Overrides the parent method to act on this class's path field, since the parent's field
		// is not created for this subclass.
		fLocArquivo.selectAll();
		fLocArquivo.requestFocus(true);
	}
	
	
	

	/** This method is called from within the constructor to
	 * initialize the form.
	 */
	// <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
	private void initComponents() {

		pAddArquivo = new javax.swing.JPanel();
		bAddNewPArquivo = new javax.swing.JButton();
		fLocArquivo = new javax.swing.JTextField();
		bLocArquivo = new javax.swing.JButton();

		// A default GridLayout has a single cell, so the inner titled panel fills the whole
		// component.
		setLayout(new java.awt.GridLayout());

		pAddArquivo.setBorder(javax.swing.BorderFactory.createTitledBorder(null, "Arquivo", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Tahoma", 0, 10)));
		pAddArquivo.setName("panel0");

		bAddNewPArquivo.setIcon(new javax.swing.ImageIcon(getClass().getResource("/br/com/belvavio/vb/siuni/view/icons/add_obj.gif")));
		bAddNewPArquivo.setToolTipText("Adicionar Novo");
		// Stays off until a file is picked; the browse handler turns it on.
		bAddNewPArquivo.setEnabled(false);
		bAddNewPArquivo.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				bAddNewPArquivoActionPerformed(evt);
			}
		});

		fLocArquivo.setEditable(false);
		fLocArquivo.setFont(new java.awt.Font("Tahoma", 0, 12));

		bLocArquivo.setIcon(new javax.swing.ImageIcon(getClass().getResource("/br/com/belvavio/vb/siuni/view/icons/Zoom24.gif")));
		bLocArquivo.setToolTipText("Procurar...");
		bLocArquivo.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				bLocArquivoActionPerformed(evt);
			}
		});

		javax.swing.GroupLayout pAddArquivoLayout = new javax.swing.GroupLayout(pAddArquivo);
		pAddArquivo.setLayout(pAddArquivoLayout);
		pAddArquivoLayout.setHorizontalGroup(
				pAddArquivoLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
				.addGroup(pAddArquivoLayout.createSequentialGroup()
						.addContainerGap()
						.addGroup(pAddArquivoLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
								.addComponent(bAddNewPArquivo, javax.swing.GroupLayout.PREFERRED_SIZE, 21, javax.swing.GroupLayout.PREFERRED_SIZE)
								.addComponent(fLocArquivo, javax.swing.GroupLayout.DEFAULT_SIZE, 329, Short.MAX_VALUE))
								.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
								.addComponent(bLocArquivo, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
								.addContainerGap())
		);
		pAddArquivoLayout.setVerticalGroup(
				pAddArquivoLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
				.addComponent(bLocArquivo)
				.addGroup(pAddArquivoLayout.createSequentialGroup()
						.addComponent(fLocArquivo, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
						.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(bAddNewPArquivo, javax.swing.GroupLayout.PREFERRED_SIZE, 17, javax.swing.GroupLayout.PREFERRED_SIZE))
		);

		add(pAddArquivo);
	}// </editor-fold>//GEN-END:initComponents

	private void bLocArquivoActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_bLocArquivoActionPerformed

		File f = GenericJFileChooser
				.getInstance(GenericJFileChooser.OpenOrSave.OPEN)
				.getFile();

		// A cancelled dialog gives null, leaving the path text, the stored file and the add button
		// as they were.
		if (f != null) {
			fLocArquivo.setText(f.getAbsolutePath());
			bAddNewPArquivo.setEnabled(true);
			// The file is non-null here, so setFile both stores it and enables import on the main
			// window.
			super.setFile(f);
		}
	}//GEN-LAST:event_bLocArquivoActionPerformed

	private void bAddNewPArquivoActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_bAddNewPArquivoActionPerformed

		getGUI().addNewFile();

		// The count is read after the new panel is added; for example, if it now reports 3 the
		// button is disabled, while 2 leaves it on.
		if (getGUI().getNumPanels() > 2)
			bAddNewPArquivo.setEnabled(false);
	}//GEN-LAST:event_bAddNewPArquivoActionPerformed


	// Variables declaration - do not modify//GEN-BEGIN:variables
	private javax.swing.JButton bAddNewPArquivo;
	private javax.swing.JButton bLocArquivo;
	private javax.swing.JTextField fLocArquivo;
	private javax.swing.JPanel pAddArquivo;
	// End of variables declaration//GEN-END:variables

}
