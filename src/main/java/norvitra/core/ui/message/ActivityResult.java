package norvitra.core.ui.message;

import helix.util.TestResult;

import java.util.ArrayList;
import java.util.List;

/**
 * The errors collected while doing one activity (e.g. loading a model). The failures of a
 * TestResult count as errors here.
 */
public class ActivityResult {
	private final List<String> errors_ = new ArrayList<String>();

	public ActivityResult() {
	}

	public ActivityResult(TestResult result) {
		errors_.addAll(result.getErrors());
		errors_.addAll(result.getFailures());
	}

	public void addError(String message) {
		errors_.add(message);
	}

	public void add(ActivityResult other) {
		errors_.addAll(other.errors_);
	}

	public int errorCount() {
		return errors_.size();
	}

	public List<String> getErrors() {
		return errors_;
	}
}
