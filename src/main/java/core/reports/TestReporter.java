package core.reports;

import com.relevantcodes.extentreports.ExtentTest;
import com.relevantcodes.extentreports.LogStatus;

import org.testng.ITestResult;
import org.testng.Reporter;

/**
 * Writes the steps into the report entry that core.TestNGMethods has open.
 */
public class TestReporter
{
    // The open report entry: the running test method, or the <test> outside of a method
    public static ExtentTest logger = null;

    /**
     * Log a passed step, with its screenshot when one was captured
     *
     * @param details
     * @param screenShot path relative to the report folder, or null
     */
    public static void pass(String details, String screenShot)
    {
        // With a null screenshot only the details are logged. Otherwise the image markup is
        // appended to them.
        logger.log(LogStatus.PASS, details + ((screenShot != null) ? logger.addScreenCapture(screenShot) : ""));
    }

    /**
     * Log an information step
     *
     * @param details
     */
    public static void info(String details)
    {
        logger.log(LogStatus.INFO, details);
    }

    /**
     * Log a failed step, and stop the test when failTestCase is true
     *
     * @param details
     * @param failTestCase
     */
    public static void fail(String details, boolean failTestCase)
    {
        logger.log(LogStatus.FAIL, details);
        if (failTestCase)
        {
            // Assert.fail throws AssertionError, so nothing after the caller's call runs.
            org.testng.Assert.fail(details);
        }
    }

    /**
     * Log an error, and mark the running test failed when failTestCase is true; the caller goes on
     *
     * @param details
     * @param failTestCase
     */
    public static void error(String details, boolean failTestCase)
    {
        logger.log(LogStatus.ERROR, details);
        // Null when no test result is current. Then only the log line is written.
        ITestResult testResult = Reporter.getCurrentTestResult();
        if (failTestCase && (testResult != null))
        {
            // Nothing is thrown: the caller goes on, and only the result's status and throwable
            // change.
            testResult.setStatus(ITestResult.FAILURE);
            testResult.setThrowable(new AssertionError(details));
        }
    }
}
