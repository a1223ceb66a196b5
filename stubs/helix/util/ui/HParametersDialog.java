// Stand-in for the outside helix utility library, which no registry serves: a modal dialog that
// asks for named parameters (text fields, radio choices, spinners). OK is refused while a value
// breaks its constraint; start() answers true on OK and false on Cancel or close. Each input
// component is named after its parameter (setName) and the buttons read "OK" and "Cancel".
// It is packed once, in start(), and placed then where setLocationRelativeTo asked.
package helix.util.ui;

import helix.util.ui.parameters.Constraint;
import helix.util.ui.parameters.LongParameter;
import helix.util.ui.parameters.Parameter;
import helix.util.ui.parameters.StringParameter;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.SpinnerNumberModel;

public class HParametersDialog extends JDialog {
	private final Map<String, Parameter> parameters_ = new HashMap<String, Parameter>();
	private final List<Input> inputs_ = new ArrayList<Input>();
	private final JPanel fields_ = new JPanel(new GridBagLayout());
	private final JLabel status_ = new JLabel(" ");
	private boolean accepted_ = false;
	private Component relativeTo_;

	/** The last flag is accepted and ignored: every caller passes false. */
	public HParametersDialog(Frame owner, String title, String message, boolean modal, boolean flag) {
		super(owner, title, modal);
		setDefaultCloseOperation(DISPOSE_ON_CLOSE);
		JLabel text = new JLabel(message);
		text.setBorder(BorderFactory.createEmptyBorder(8, 8, 4, 8));
		status_.setForeground(Color.RED);
		JButton ok = new JButton("OK");
		JButton cancel = new JButton("Cancel");
		ok.addActionListener(e -> confirm());
		cancel.addActionListener(e -> dispose());
		JPanel buttons = new JPanel();
		buttons.add(ok);
		buttons.add(cancel);
		JPanel bottom = new JPanel(new BorderLayout());
		bottom.add(status_, BorderLayout.NORTH);
		bottom.add(buttons, BorderLayout.SOUTH);
		getContentPane().add(text, BorderLayout.NORTH);
		getContentPane().add(fields_, BorderLayout.CENTER);
		getContentPane().add(bottom, BorderLayout.SOUTH);
		getRootPane().setDefaultButton(ok);
	}

	/** A text field; the flag is accepted and ignored. An empty field gives null. */
	public void addTextfield(String name, String label, String value, Constraint constraint, boolean flag) {
		JTextField field = new JTextField(value, 20);
		addRow(new StringParameter(name, value, constraint), label, field,
				() -> field.getText().isEmpty() ? null : field.getText());
	}

	public void addTextfield(String name, String label, String value, boolean flag) {
		addTextfield(name, label, value, null, flag);
	}

	/** One radio button per choice; the value is the chosen text. */
	public void addRadioPanel(String name, String label, String[] choices, String value) {
		JPanel panel = new JPanel(new GridLayout(0, 1));
		ButtonGroup group = new ButtonGroup();
		for (String choice : choices) {
			JRadioButton button = new JRadioButton(choice, choice.equals(value));
			button.setActionCommand(choice);
			group.add(button);
			panel.add(button);
		}
		addRow(new StringParameter(name, value, null), label, panel,
				() -> group.getSelection() == null ? null : group.getSelection().getActionCommand());
	}

	/** A spinner of whole numbers, starting at value, or at defaultValue if value breaks the constraint. */
	public void addSpinner(String name, String label, long value, Constraint constraint, long defaultValue) {
		long start = (constraint == null || constraint.isValid(value)) ? value : defaultValue;
		JSpinner spinner = new JSpinner(new SpinnerNumberModel(Long.valueOf(start), null, null, Long.valueOf(1)));
		addRow(new LongParameter(name, start, constraint), label, spinner, () -> {
			try {
				spinner.commitEdit();
			} catch (ParseException ex) {
				return null;
			}
			return Long.valueOf(((Number) spinner.getValue()).longValue());
		});
	}

	public Parameter getParameter(String name) {
		return parameters_.get(name);
	}

	/** Kept, so that start() centres the packed dialog on the same component. */
	@Override
	public void setLocationRelativeTo(Component c) {
		relativeTo_ = c;
		super.setLocationRelativeTo(c);
	}

	/** Shows the dialog and waits until it is closed; true when it was closed by OK. */
	public boolean start() {
		accepted_ = false;
		status_.setText(" ");
		pack();
		super.setLocationRelativeTo(relativeTo_);
		setVisible(true);
		return accepted_;
	}

	private void addRow(Parameter parameter, String label, JComponent input, Supplier<Object> read) {
		input.setName(parameter.getName());
		GridBagConstraints c = new GridBagConstraints();
		c.gridy = inputs_.size();
		c.anchor = GridBagConstraints.WEST;
		c.insets = new Insets(4, 8, 4, 8);
		fields_.add(new JLabel(label), c);
		c.gridx = 1;
		c.fill = GridBagConstraints.HORIZONTAL;
		c.weightx = 1;
		fields_.add(input, c);
		parameters_.put(parameter.getName(), parameter);
		inputs_.add(new Input(parameter, label, read));
	}

	private void confirm() {
		List<Object> values = new ArrayList<Object>();
		for (Input input : inputs_) {
			Object value = input.read_.get();
			if (!input.parameter_.accepts(value)) {
				status_.setText("Invalid value: " + input.label_);
				return;
			}
			values.add(value);
		}
		for (int i = 0; i < inputs_.size(); i++) {
			inputs_.get(i).parameter_.setValue(values.get(i));
		}
		accepted_ = true;
		dispose();
	}

	private static class Input {
		final Parameter parameter_;
		final String label_;
		final Supplier<Object> read_;

		Input(Parameter parameter, String label, Supplier<Object> read) {
			parameter_ = parameter;
			label_ = label;
			read_ = read;
		}
	}
}
