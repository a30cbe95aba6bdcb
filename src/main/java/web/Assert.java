/*
 * Wraps TestNG assertions and WebDriver wait checks so that a failed check is reported through
 * TestReporter.fail with the caller's message instead of escaping as a raw AssertionError. Every
 * element, page and alert check passes its Boolean or object into isTrue or isNotNull. Title and
 * URL checks go through ExpectedConditionsHandler.validate, while attribute, text and alert checks
 * go through fluentWait keys. String-locator overloads resolve the element with
 * WebElementHandler.getElement, then delegate to the WebElement overload. Title, URL and string
 * checks then record a pass with a step screenshot; titleIs and urlIs read the shared
 * WebDriverInitializer.webDriver, so it must be set up first.
 */
package web;

import core.asserts.AssertString;
import core.reports.TestReporter;

import org.openqa.selenium.WebDriver;
import org.openqa.selenium.WebElement;

public class Assert {

    /**
     * TestNG's assertTrue throws AssertionError on false, and the catch turns it into
     * TestReporter.fail with the same message and the flag true. A null condition also lands here:
     * unboxing null for assertTrue throws NullPointerException inside the try, so a null wait
     * result is reported as a failure rather than propagating.
     */
    public static void isTrue(Boolean condition, String errMessage) {
        try {
            org.testng.Assert.assertTrue(condition, errMessage);
        } catch (Throwable throwable) {
            TestReporter.fail(errMessage, true);
        }
    }

    /**
     * Same pattern as isTrue with the condition inverted; a null condition likewise ends in the
     * reported failure.
     */
    public static void isFalse(Boolean condition, String errMessage) {
        try {
            org.testng.Assert.assertFalse(condition, errMessage);
        } catch (Throwable throwable) {
            TestReporter.fail(errMessage, true);
        }
    }

    public static void isNull(Object condition, String errMessage) {
        try {
            org.testng.Assert.assertNull(condition, errMessage);
        } catch (Throwable throwable) {
            TestReporter.fail(errMessage, true);
        }
    }

    /**
     * Used by alertIsPresent, where a null wait result means no alert was found.
     */
    public static void isNotNull(Object condition, String errMessage) {
        try {
            org.testng.Assert.assertNotNull(condition, errMessage);
        } catch (Throwable throwable) {
            TestReporter.fail(errMessage, true);
        }
    }

    /**
     * Uses the shared WebDriverInitializer.webDriver rather than a parameter. The pass entry
     * carries the path from captureScreenshotOnStep, which names the image with a random UUID and
     * yields null if the capture fails.
     */
    public static void titleIs(String expectedTitle, String errMessage) {
        isTrue(ExpectedConditionsHandler.validate(WebDriverInitializer.webDriver,
                expectedTitle,
                "titleIs"), errMessage);
        TestReporter.pass("Current Title is correct: " + expectedTitle,
                TakeScreenShot.captureScreenshotOnStep());
    }

    public static void titleContains(WebDriver webDriver, String expectedContains, String errMessage) {
        isTrue(ExpectedConditionsHandler.validate(webDriver,
                expectedContains,
                "titleContains"), errMessage);
        TestReporter.pass("Current Title contains: " + expectedContains,
                TakeScreenShot.captureScreenshotOnStep());
    }

    /**
     * validate maps the "urlIs" key to ExpectedConditions.urlToBe, so the whole URL must match,
     * not just part of it.
     */
    public static void urlIs(String expectedURL, String errMessage) {
        isTrue(ExpectedConditionsHandler.validate(WebDriverInitializer.webDriver,
                expectedURL,
                "urlIs"), errMessage);
        TestReporter.pass("Current URL is correct: " + expectedURL,
                TakeScreenShot.captureScreenshotOnStep());
    }

    public static void urlContains(WebDriver webDriver, String expectedContains, String errMessage) {
        isTrue(ExpectedConditionsHandler.validate(webDriver,
                expectedContains, "urlContains"), errMessage);
        TestReporter.pass("Current URL contains: " + expectedContains,
                TakeScreenShot.captureScreenshotOnStep());
    }

    /**
     * Comparison and failure reporting are left to AssertString.assertEqualStrings; only the pass
     * message and screenshot are added here.
     */
    public static void stringsEqual(String actual, String expected, String errMessage){
        AssertString.assertEqualStrings(actual, expected, errMessage);
        TestReporter.pass("The Provided Strings are equals, actual: "+actual+" and Expected: "+expected,
                TakeScreenShot.captureScreenshotOnStep());
    }

    /**
     * Unlike the title and URL checks, the displayed, existence, alert and attribute checks record
     * no pass entry, only a failure.
     */
    public static void isDisplayed(String webElement, String errMessage) {
        isTrue(WebActions.isWebElementDisplayed(webElement), errMessage);
    }

    public static void isDisplayed(WebElement webElement, String errMessage) {
        isTrue(WebActions.isWebElementDisplayed(webElement), errMessage);
    }

    /**
     * Existence is checked immediately with the implicit wait dropped to zero, so an absent
     * element fails at once instead of after a wait.
     */
    public static void isExists(WebDriver webDriver, String webElement, String errMessage) {
        isTrue(ExpectedConditionsHandler.isWebElementExists(webDriver, webElement), errMessage);
    }

    public static void alertIsPresent(WebDriver webDriver, String errMessage) {
        isNotNull(ExpectedConditionsHandler.fluentWait(webDriver,
                "alertIsPresent"), errMessage);
    }

    /**
     * String-locator overload: the element is looked up once via WebElementHandler.getElement, and
     * the WebElement overload does the waiting check.
     */
    public static void webElementAttributeIs(WebDriver webDriver, String webElement, String attributeName,
                                             String attributeValue, String errMessage) {
        webElementAttributeIs(webDriver,WebElementHandler.getElement(webElement),attributeName,
                attributeValue,errMessage);
    }

    public static void webElementAttributeIs(WebDriver webDriver, WebElement webElement, String attributeName,
                                             String attributeValue, String errMessage) {
        // The positional order webElement, attributeName, attributeValue matches what fluentWait
        // casts as parameters[0] to parameters[2].
        isTrue((Boolean) ExpectedConditionsHandler.fluentWait(webDriver,
                "attributeIs", webElement, attributeName, attributeValue), errMessage);

    }

    public static void webElementAttributeContains(WebDriver webDriver, String webElement, String attributeName,
                                                   String attributeContainsValue, String errMessage) {
        webElementAttributeContains(webDriver,WebElementHandler.getElement(webElement),attributeName
                ,attributeContainsValue,errMessage);
    }

    public static void webElementAttributeContains(WebDriver webDriver, WebElement webElement, String attributeName,
                                                   String attributeContainsValue, String errMessage) {
        isTrue((Boolean) ExpectedConditionsHandler.fluentWait(webDriver,
                "attributeContains", webElement, attributeName, attributeContainsValue), errMessage);

    }

    public static void webElementAttributeNotEmpty(WebDriver webDriver, String webElement,
                                                   String attributeName, String errMessage) {
        webElementAttributeNotEmpty(webDriver,WebElementHandler.getElement(webElement)
                ,attributeName,errMessage);
    }

    public static void webElementAttributeNotEmpty(WebDriver webDriver, WebElement webElement,
                                                   String attributeName, String errMessage) {
        isTrue((Boolean) ExpectedConditionsHandler.fluentWait(webDriver,
                "attributeNotEmpty", webElement, attributeName), errMessage);
    }

    public static void webElementContainsText(WebDriver webDriver, String webElement,
                                              String containsText, String errMessage) {
        webElementContainsText(webDriver,WebElementHandler.getElement(webElement),containsText
                ,errMessage);
    }

    public static void webElementContainsText(WebDriver webDriver, WebElement webElement,
                                              String containsText, String errMessage) {
        isTrue((Boolean) ExpectedConditionsHandler.fluentWait(webDriver,
                "textToBePresentInElement", webElement, containsText), errMessage);
    }

}
