/*
 * Runs reported.xml in a nested TestNG run, as a user would, and reads back the HTML report it
 * writes. runChromeSuite runs it once before the tests. It keeps the report text, the pass and
 * fail counts in results, and the driver, so the tests can check the report entries, the
 * screenshot files and the browser shutdown. unknownBrowserIsReported runs a second suite with a
 * browser name that is not supported.
 */
package tests;

import core.internal.EnvironmentInterface;

import java.io.File;
import java.util.Collections;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.io.FileUtils;
import org.openqa.selenium.remote.RemoteWebDriver;
import org.testng.Assert;
import org.testng.ITestNGListener;
import org.testng.TestListenerAdapter;
import org.testng.TestNG;
import org.testng.annotations.BeforeClass;
import org.testng.annotations.Test;
import org.testng.xml.Parser;
import org.testng.xml.XmlSuite;

import web.WebDriverInitializer;

/**
 * Runs reported.xml with TestNG, as a user's suite, and reads the report it writes.
 */
public class ReportTest
{
    /**
     * ReportedTest has one passing and one failing test, so this listener should record exactly
     * one of each.
     */
    private final TestListenerAdapter results = new TestListenerAdapter();

    private String report;

    private RemoteWebDriver driver;

    @BeforeClass
    public void runChromeSuite() throws Exception
    {
        report = runSuite("chrome", results);
        // The driver is taken after the run, so a null session id shows that the nested suite has
        // quit the browser.
        driver = (RemoteWebDriver) WebDriverInitializer.webDriver;
    }

    @Test
    public void suiteRunWritesReport()
    {
        Assert.assertEquals(results.getPassedTests().size(), 1);
        Assert.assertEquals(results.getFailedTests().size(), 1);
        Assert.assertNull(driver.getSessionId(), "The browser's session is not ended");
        for (String text : new String[]{"test-name'>Reported", "chrome Browser opened and Running", "Browser Window Closed",
                "test-name'>passes", "Navigated to URL: " + PageServer.URL + "form.html", "Element has been clicked",
                "Test passed", "test-name'>fails", "Fails on purpose"})
        {
            Assert.assertTrue(report.contains(text), "The report lacks: " + text);
        }
        // Each screenshot src is relative to REPORT_PATH, so it is joined to that folder to check
        // that the file exists.
        Matcher image = Pattern.compile("<img class='report-img' src='([^']+)'").matcher(report);
        int images = 0;
        while (image.find())
        {
            images++;
            Assert.assertTrue(new File(EnvironmentInterface.REPORT_PATH + image.group(1)).isFile(), image.group(1));
        }
        Assert.assertTrue(images >= 2, "The steps have no screenshots");
    }

    @Test
    public void failedTestGetsScreenshot()
    {
        // The expected name is SCREEN_SHOT_PATH, then the method name, then the run time, then
        // ".png", which gives "screenshots/fails<time>.png".
        String image = EnvironmentInterface.SCREEN_SHOT_PATH + "fails" + EnvironmentInterface.CURRENT_TIME + ".png";
        Assert.assertTrue(new File(EnvironmentInterface.REPORT_PATH + image).isFile(), "No failure screenshot");
        // The slice starts at the fails entry's name, which lacks the "class='" prefix, so the
        // next "class='test-name'" marks the following entry. If there is none, indexOf gives -1
        // and substring throws.
        String failedEntry = report.substring(report.indexOf("test-name'>fails"));
        failedEntry = failedEntry.substring(0, failedEntry.indexOf("class='test-name'"));
        Assert.assertTrue(failedEntry.contains("src='" + image + "'"), "The failed test's entry lacks its screenshot");
    }

    @Test
    public void unknownBrowserIsReported() throws Exception
    {
        // The "_netscape" suite name gives this run a report file of its own. It must name the
        // unknown browser right after "Wrong Browser Type".
        String report = runSuite("netscape", new TestListenerAdapter());
        Assert.assertTrue(report.contains("Wrong Browser Typenetscape"), "An unknown browser is not reported");
    }

    /**
     * Runs reported.xml with the given browser, and returns the HTML report that it wrote
     */
    private static String runSuite(String browser, TestListenerAdapter results) throws Exception
    {
        XmlSuite suite = new Parser("src/test/resources/reported.xml").parseToList().get(0);
        // Adding the browser to the suite name keeps each run's report apart. The file is read
        // back from the same path pattern that core.TestNGMethods.setUpSuite builds.
        suite.setName(suite.getName() + "_" + browser);
        suite.getParameters().put("browser", browser);
        // With false, TestNG's default listeners are off, so the nested run writes none of
        // TestNG's own reports.
        TestNG testNG = new TestNG(false);
        testNG.setXmlSuites(Collections.singletonList(suite));
        // The cast selects the ITestNGListener overload of addListener.
        testNG.addListener((ITestNGListener) results);
        testNG.run();
        return FileUtils.readFileToString(new File(EnvironmentInterface.REPORT_PATH + suite.getName() + "_"
                + EnvironmentInterface.CURRENT_TIME + ".html"), "UTF-8");
    }
}
