// Stand-in for the outside helix utility library, which no registry serves: collects the errors
// and failures found while a job runs (for example while reading a knowledge base).
package helix.util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TestResult
{
	private final List<String> errors = new ArrayList<String>();
	private final List<String> failures = new ArrayList<String>();

	public TestResult()
	{
	}

	public void addError(String message)
	{
		errors.add(message);
	}

	public void addFailure(String message)
	{
		failures.add(message);
	}

	public int errorCount()
	{
		return errors.size();
	}

	public int failureCount()
	{
		return failures.size();
	}

	public List<String> getErrors()
	{
		return Collections.unmodifiableList(errors);
	}

	public List<String> getFailures()
	{
		return Collections.unmodifiableList(failures);
	}
}
