/*
 * Binds the web layer to the TestNG lifecycle by extending core.TestNGMethods and re-declaring
 * each hook with alwaysRun = true. Per test, it reads the suite parameters into
 * WebDriverInitializer, starts the driver, and closes it at test end. Per class, it may navigate
 * to a base URL taken from a ClassAttributes annotation and sets up page-object elements. Per
 * method, it captures a screenshot on failure and clears the shared element.
 */
package web;

import core.annotations.AttributesConfig;
import core.annotations.ClassAttributes;

import java.lang.reflect.Method;

import org.testng.ITestContext;
import org.testng.ITestResult;
import org.testng.annotations.AfterClass;
import org.testng.annotations.AfterMethod;
import org.testng.annotations.AfterSuite;
import org.testng.annotations.AfterTest;
import org.testng.annotations.BeforeClass;
import org.testng.annotations.BeforeMethod;
import org.testng.annotations.BeforeSuite;
import org.testng.annotations.BeforeTest;

public class TestNGMethods extends core.TestNGMethods {

    /**
     * Instance field, so each test class instance has its own config for resolving the base URL
     * from its annotation.
     */
    AttributesConfig attributesConfig = new AttributesConfig();

    /**
     * This method will setup suite
     *
     * @param testContext of this suite
     */
    @Override
    @BeforeSuite(alwaysRun = true)
    public void setUpSuite(ITestContext testContext) {
        super.setUpSuite(testContext);
    }

    /**
     * This method will tearDown Suite
     */
    @Override
    @AfterSuite(alwaysRun = true)
    public void tearDownSuite() {
        super.tearDownSuite();
    }

    /**
     * @param testContext SetUp of this test
     */
    @Override
    @BeforeTest(alwaysRun = true)
    public void setUpTest(ITestContext testContext) {
        super.setUpTest(testContext);
        // Browser defaults to "chrome" and is lowercased; baseUrl defaults to an empty string,
        // which setUpClass treats as unset. Both are assigned before setUpWebDriver runs.
        WebDriverInitializer.browser = testContext.getSuite().getParameter("browser")!=null
                ?testContext.getSuite().getParameter("browser").toLowerCase():"chrome";
        WebDriverInitializer.baseUrl = testContext.getSuite().getParameter("baseUrl")!=null?
                testContext.getSuite().getParameter("baseUrl"):"";
        WebDriverInitializer.setUpWebDriver();
    }

    /**
     * This method will tearDown the test cases in suite.
     */
    @Override
    @AfterTest(alwaysRun = true)
    public void tearDownTest() {
        WebDriverInitializer.tearDownWebDriver();
        super.tearDownTest();
    }

    /**
     * This method will SetUp the class before the tests.
     */
    @Override
    @BeforeClass(alwaysRun = true)
    public void setUpClass() {
        super.setUpClass();
        String baseURL = "";
        ClassAttributes classAttributes = null;
        if (this.getClass().getAnnotation(ClassAttributes.class) != null) {
            classAttributes = this.getClass().getAnnotation(ClassAttributes.class);
        }
        if (classAttributes != null) {
            baseURL = attributesConfig.getBaseURL(classAttributes);
        }
        // Navigation happens only when the suite gave no baseUrl and the class annotation supplies
        // one. Because the static baseUrl is then set, later classes in the same test skip this
        // branch until setUpTest assigns it again.
        if (WebDriverInitializer.baseUrl.isEmpty() && !baseURL.isEmpty()) {
            WebDriverInitializer.baseUrl = baseURL;
            WebActions.navigateTo(WebDriverInitializer.webDriver, baseURL);
        }
        if (WebPageObject.childClass.size() > 0) {
            WebPageObject.initElements();
        }
    }

    /**
     * This method will tearDown the class after the tests.
     */
    @Override
    @AfterClass(alwaysRun = true)
    public void tearDownClass() {
        super.tearDownClass();
        if (WebPageObject.childClass.size() > 0) {
            WebPageObject.removeElements();
        }
    }

    /**
     * This method will SetUp the method before the tests.
     */
    @Override
    @BeforeMethod(alwaysRun = true)
    public void setUpMethod(ITestContext testContext, Method method) {
        super.setUpMethod(testContext, method);
    }

    /**
     * This method will tearDown the method after the tests.
     */
    @Override
    @AfterMethod(alwaysRun = true)
    public void tearDownMethod(ITestResult testResult) {
        // The failure screenshot is taken first, while the driver is still open. Clearing
        // WebElementHandler.element keeps one method's element from carrying over into the next.
        TakeScreenShot.captureScreenshotOnFail(testResult);
        WebElementHandler.element = null;
        super.tearDownMethod(testResult);
    }
}
