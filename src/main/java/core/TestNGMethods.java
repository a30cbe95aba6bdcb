package core;

import com.relevantcodes.extentreports.ExtentReports;
import com.relevantcodes.extentreports.ExtentTest;
import com.relevantcodes.extentreports.LogStatus;

import core.internal.EnvironmentInterface;
import core.reports.TestReporter;

import java.lang.reflect.Method;

import org.testng.ITestContext;
import org.testng.ITestResult;

/**
 * Owns the HTML report: one file a suite, an entry a <test> and an entry a test method.
 */
public class TestNGMethods
{
    /**
     * Null until setUpSuite runs, and every other method here reads it, so setUpSuite must come
     * first.
     */
    private static ExtentReports report = null;

    // The entry of the running <test>, which takes the steps outside of a test method
    private static ExtentTest testLogger = null;

    /**
     * Create the suite's report in REPORT_PATH
     *
     * @param testContext
     */
    public void setUpSuite(ITestContext testContext)
    {
        report = new ExtentReports(EnvironmentInterface.REPORT_PATH + testContext.getSuite().getName()
                + "_" + EnvironmentInterface.CURRENT_TIME + ".html");
    }

    /**
     * Write and close the suite's report
     */
    public void tearDownSuite()
    {
        report.flush();
        report.close();
    }

    /**
     * Open the <test>'s entry, so the browser start has a logger to write to
     *
     * @param testContext
     */
    public void setUpTest(ITestContext testContext)
    {
        // Kept apart from TestReporter.logger so tearDownMethod can hand the logger back to this
        // entry.
        testLogger = report.startTest(testContext.getName());
        TestReporter.logger = testLogger;
    }

    /**
     * End the <test>'s entry
     */
    public void tearDownTest()
    {
        report.endTest(testLogger);
    }

    public void setUpClass()
    {
    }

    public void tearDownClass()
    {
    }

    /**
     * Open the method's entry
     *
     * @param testContext
     * @param method
     */
    public void setUpMethod(ITestContext testContext, Method method)
    {
        // Replaces the <test>'s logger only for this method; testLogger still holds the <test>'s
        // entry.
        TestReporter.logger = report.startTest(method.getName());
    }

    /**
     * Log the method's result, end its entry and hand the logger back to the <test>'s entry
     *
     * @param testResult
     */
    public void tearDownMethod(ITestResult testResult)
    {
        switch (testResult.getStatus())
        {
            case ITestResult.SUCCESS:
                TestReporter.logger.log(LogStatus.PASS, "Test passed");
                break;
            case ITestResult.FAILURE:
                // TestReporter.error sets FAILURE and an AssertionError without throwing, so such
                // a test is logged here with that throwable.
                TestReporter.logger.log(LogStatus.FAIL, testResult.getThrowable());
                break;
            // Every status other than success and failure is logged as a skip.
            default:
                TestReporter.logger.log(LogStatus.SKIP, "Test skipped");
                break;
        }
        report.endTest(TestReporter.logger);
        // Steps logged between methods then go to the <test>'s entry, not to the method entry that
        // has just ended.
        TestReporter.logger = testLogger;
    }
}
