package web;

import core.StringHandler;
import core.internal.EnvironmentInterface;
import core.reports.TestReporter;

import org.openqa.selenium.Keys;
import org.openqa.selenium.WebDriver;
import org.openqa.selenium.WebElement;

/**
 * Static helpers for browser steps. Every action method shares the static errMessage and the
 * static element from WebElementHandler, so calls from parallel threads would overwrite each
 * other's state.
 */
public class WebActions extends WebElementHandler
{
    /**
     * Holds the last failure text of the current retry loop. Each action resets it to null after a
     * success or after building a failure report, so it must not carry over into the next step.
     */
    private static String errMessage = null;

    /**
     *  Method to Handle the reports as Pass or Fail based on the errMessage
     * @param passMessage
     * @param errMessage
     * @param screenShot
     * @param failTestCase
     */
    private static void reportStepStatus(String passMessage,String errMessage,String screenShot,Boolean failTestCase)
    {
        // Handle of Success or Failure of operations
        if (errMessage != null)
        {
            // Reached only when errMessage is non-null. The failTestCase flag is passed unchanged
            // to the reporter, which decides whether the test stops.
            String errReport = "Something went wrong, Please check message: " + errMessage;
            TestReporter.fail(errReport,failTestCase);
        }
        else
        {
            TestReporter.pass(passMessage,screenShot);
        }
    }

    /**
     * Method to Click on any Web element in browser
     *
     * @param webElement
     */
    public static void click(String webElement)
    {
        // The selector is resolved once, before any retry. A null element from a failed lookup
        // reaches the retry loop, and each of the three attempts then fails.
        click(getElement(webElement));
    }

    /**
     * Method to Click on any Web element in browser
     *
     * @param webElement
     */
    public static void click(WebElement webElement)
    {
        // Perform actions on final Element
        for (int attempts = 0; attempts < 3; attempts++)
        {
            try
            {
                // Highlights the element before clicking it. A failure in either the highlight or
                // the click counts as a failed attempt.
                focusToElement(webElement).click();
                // Clears any message from an earlier failed attempt, so that a success on the
                // second or third try reports as a pass.
                errMessage = null;
                break;
            }
            catch (Throwable throwable)
            {
                // If the item has not been clicked, Make error capturing for retry actions
                errMessage = (throwable.getMessage() == null) ? throwable.toString() : throwable.getMessage();
                // The pause between attempts is SLEEP_TIMEOUT. An interrupt only cuts the pause
                // short; the loop still runs all three attempts.
                try
                {
                    Thread.sleep(EnvironmentInterface.SLEEP_TIMEOUT);
                }
                catch (InterruptedException e)
                {
                }
            }
        }
        // Handle of Success or Failure of operations
        if (errMessage != null)
        {
            // errMessage is cleared before the failure is reported. If TestReporter.fail throws,
            // the static field is already clean for the next action.
            String errReport = "Unable to click element, Error message: " + errMessage;
            errMessage = null;
            TestReporter.fail(errReport,true);
        }
        // This pass line also runs after a failure whenever TestReporter.fail returns instead of
        // throwing, so both a fail and a pass can be logged for one click.
        TestReporter.pass("Element has been clicked", TakeScreenShot.captureScreenshotOnStep());
    }

    /**
     * Method to Send Text to Web element in browser
     *
     * @param webElement
     * @param text
     */
    public static void sendText(String webElement,String text)
    {
        sendText(getElement(webElement),text);
    }

    /**
     * Method to Send Text to Web element in browser
     *
     * @param webElement
     * @param text
     */
    public static void sendText(WebElement webElement, String text)
    {
        // The same pattern as click: three attempts, each one refocusing the element, then a
        // report built from errMessage.
        for (int attempts = 0; attempts < 3; attempts++)
        {
            try
            {
                focusToElement(webElement).sendKeys(text);
                errMessage = null;
                break;
            }
            catch (Throwable throwable)
            {
                // If the text has not been typed, Make error capturing for retry actions
                errMessage = (throwable.getMessage() == null) ? throwable.toString() : throwable.getMessage();
                try
                {
                    Thread.sleep(EnvironmentInterface.SLEEP_TIMEOUT);
                }
                catch (InterruptedException e)
                {
                }
            }
        }
        // Handle of Success or Failure of operations
        if (errMessage != null)
        {
            String errReport = "Unable to type in element, Please check message: " + errMessage;
            errMessage = null;
            TestReporter.fail(errReport,true);
        }
        // The typed text is written into the report as-is, including any sensitive values.
        TestReporter.pass("(" + text + ") Text is sent to the element.", TakeScreenShot.captureScreenshotOnStep());
    }

    /**
     * Method to send keyboard keys to Web element in browser
     *
     * @param webElement
     */
    public static void sendKeyboardKeys(String webElement,Keys key)
    {
        sendKeyboardKeys(getElement(webElement),key);
    }

    /**
     * Method to send keyboard keys to Web element in browser
     *
     * @param webElement
     */
    public static void sendKeyboardKeys(WebElement webElement,Keys key)
    {
        for (int attempts = 0; attempts < 3; attempts++)
        {
            try
            {
                focusToElement(webElement).sendKeys(key);
                errMessage = null;
                break;
            }
            catch (Throwable throwable)
            {
                // If the keys have not been sent, Make error capturing for retry actions
                errMessage = (throwable.getMessage() == null) ? throwable.toString() : throwable.getMessage();
                try
                {
                    Thread.sleep(EnvironmentInterface.SLEEP_TIMEOUT);
                }
                catch (InterruptedException e)
                {
                }
            }
        }
        // Handle of Success or Failure of operations
        if (errMessage != null)
        {
            String errReport = "Something went wrong in sending Keys, Please check log: " + errMessage;
            errMessage = null;
            TestReporter.fail(errReport,true);
        }
        TestReporter.pass("Keyboard Keys are sent", TakeScreenShot.captureScreenshotOnStep());
    }

    /**
     * Method to get Text of Web element in browser
     *
     * @param webElement
     */
    public static String getText(String webElement)
    {
        return getText(getElement(webElement));
    }

    /**
     * Method to get Text of Web element in browser
     *
     * @param webElement
     */
    public static String getText(WebElement webElement)
    {
        // Stays null when the element shows no text and has no value attribute, or when every
        // attempt fails.
        String text = null;
        // Extracting the text from the web element
        for (int attempts = 0; attempts < 3; attempts++)
        {
            try
            {
                focusToElement(webElement);
                // Reads the static element set by focusToElement, which is the same object as
                // webElement at this point.
                text = !element.getText().isEmpty() ? element.getText() : null;
                // Falls back to the value attribute for inputs, whose visible text is empty. An
                // element with no value attribute leaves the text null.
                text = (text == null) ? (!"".equals(element.getAttribute("value")) ?
                        element.getAttribute("value") : null) : text;
                // Runs only when the reads above did not throw, which includes the case where both
                // reads came back empty.
                errMessage = null;
                break;
            }
            catch (Throwable throwable)
            {
                // If the text has not been extracted, Make error capturing for retry actions
                errMessage = (throwable.getMessage() == null) ? throwable.toString() : throwable.getMessage();
                try
                {
                    Thread.sleep(EnvironmentInterface.SLEEP_TIMEOUT);
                }
                catch (InterruptedException e)
                {
                }
            }
        }
        // Handle of Success or Failure of operations
        if (errMessage != null)
        {
            String errReport = "Unable to get Text from element, Please check message: " + errMessage;
            errMessage = null;
            TestReporter.fail(errReport,true);
        }
        TestReporter.pass("(" + text + ") Text is extracted  from the element.", TakeScreenShot.captureScreenshotOnStep());
        return text;
    }

    /**
     * Method to Web element is existing or absent in browser action
     *
     * @param webElement
     */
    public static void waitUntil(String webElement)
    {
        waitUntil(getElement(webElement));
    }

    /**
     * Method to search for Web element to be available  in browser
     *
     * @param webElement
     */
    public static void waitUntil(WebElement webElement)
    {
        // This method makes a single hover attempt. The waiting itself happened earlier, during
        // the fluent-wait lookup in getElement.
        try
        {
            // Search for the WebElement
            if (moveToElement(webElement) != null)
            {
                // Handle of Success or Failure of Search operations
                TestReporter.pass("waitUntil action found the WebElement.", TakeScreenShot.captureScreenshotOnStep());
            }
            else
            {
                // Fail test Cause the WebElement not appeared
                org.testng.Assert.fail("waitUntil action can't find WebElement");
            }
        }
        catch (Throwable throwable)
        {
            // Handle of Failure of Search operations
            TestReporter.fail("WaitUntil action failed due to: " + throwable.getMessage(), true);
        }
    }

    /**
     * Method to Send Keys to WebElement
     * @param webElement
     * @param keyboardKeys
     */
    public static void sendKeys(String webElement,CharSequence... keyboardKeys)
    {
        // The keys are passed on as a varargs array, so any mix of strings and Keys values can be
        // sent.
        sendKeys(getElement(webElement),keyboardKeys);
    }

    /**
     * Method to Send Keys to WebElement
     * @param webElement
     * @param keyboardKeys
     */
    public static void sendKeys(WebElement webElement,CharSequence... keyboardKeys)
    {
        for (int attempts = 0; attempts < 3; attempts++)
        {
            try
            {
                focusToElement(webElement).sendKeys(keyboardKeys);
                errMessage = null;
                break;
            }
            catch (Throwable throwable)
            {
                // If the keys have not been sent, Make error capturing for retry actions
                errMessage = (throwable.getMessage() == null) ? throwable.toString() : throwable.getMessage();
                try
                {
                    Thread.sleep(EnvironmentInterface.SLEEP_TIMEOUT);
                }
                catch (InterruptedException e)
                {
                }
            }
        }
        // Handle of Success or Failure of operations
        if (errMessage != null)
        {
            String errReport = "Unable to enter keys in element, Please check message: " + errMessage;
            errMessage = null;
            TestReporter.fail(errReport,true);
        }
        TestReporter.pass("(" + String.join("", keyboardKeys) + ") Text is sent to the element.", TakeScreenShot.captureScreenshotOnStep());
    }

    /**
     * Method to clear WebElement
     * @param webElement
     */
    public static void clear(String webElement)
    {
        clear(getElement(webElement));
    }

    /**
     * Method to clear WebElement
     * @param webElement
     */
    public static void clear(WebElement webElement)
    {
        // Retries clear up to three times. A failure is reported with failTestCase false, so it
        // does not abort the test through reportStepStatus.
        for (int attempts = 0; attempts < 3; attempts++)
        {
            try
            {
                focusToElement(webElement).clear();
                errMessage = null;
                break;
            }
            catch (Throwable throwable)
            {
                // If the item has not been cleared, Make error capturing for retry actions
                errMessage = (throwable.getMessage() == null) ? throwable.toString() : throwable.getMessage();
                try
                {
                    Thread.sleep(EnvironmentInterface.SLEEP_TIMEOUT);
                }
                catch (InterruptedException e)
                {
                }
            }
        }
        // Handle of Success or Failure of Clear operations
        reportStepStatus(
                "WebElement has been cleared.",
                errMessage,
                TakeScreenShot.captureScreenshotOnStep(),
                false
        );
    }

    /**
     * Method to Submit on WebElement (Like Click on Submit button in form)
     *
     * @param webElement
     */
    public static void submit(String webElement)
    {
        submit(getElement(webElement));
    }

    /**
     * Method to Submit on WebElement (Like Click on Submit button in form)
     *
     * @param webElement
     */
    public static void submit(WebElement webElement)
    {
        // Unlike clear, a failed submit passes true to abort the test.
        for (int attempts = 0; attempts < 3; attempts++)
        {
            try
            {
                focusToElement(webElement).submit();
                errMessage = null;
                break;
            }
            catch (Throwable throwable)
            {
                // If the item has not been submitted, Make error capturing for retry actions
                errMessage = (throwable.getMessage() == null) ? throwable.toString() : throwable.getMessage();
                try
                {
                    Thread.sleep(EnvironmentInterface.SLEEP_TIMEOUT);
                }
                catch (InterruptedException e)
                {
                }
            }
        }
        // Handle of Success or Failure of Submit operations
        reportStepStatus("Submit action is applied.",
                errMessage,
                TakeScreenShot.captureScreenshotOnStep(),
                true
        );
    }

    /**
     * Method to get Tag Name For any Element
     *
     * @param webElement
     */
    public static String getTagName(String webElement)
    {
        return getTagName(getElement(webElement));
    }

    /**
     *Method to get Tag Name For any Element
     *
     * @param webElement
     */
    public static String getTagName(WebElement webElement)
    {
        // Starts as an empty string, so callers get "" rather than null when all attempts fail.
        String tagName = "";
        // Extracting the tag name from the web element
        for (int attempts = 0; attempts < 3; attempts++)
        {
            try
            {
                tagName = focusToElement(webElement).getTagName();
                errMessage = null;
                break;
            }
            catch (Throwable throwable)
            {
                // If the tag name has not been extracted, Make error capturing for retry actions
                errMessage = (throwable.getMessage() == null) ? throwable.toString() : throwable.getMessage();
                try
                {
                    Thread.sleep(EnvironmentInterface.SLEEP_TIMEOUT);
                }
                catch (InterruptedException e)
                {
                }
            }
        }
        // Handle of Success or Failure of Tag Fetch operations
        reportStepStatus("WebElement Tag Name extracted.",
                errMessage,
                TakeScreenShot.captureScreenshotOnStep(),
                false
        );
        return tagName;
    }

    /**
     * Method to Test is Web element Exists in the page
     *
     * @param webElement
     */
    public static Boolean isWebElementDisplayed(String webElement)
    {
        return isWebElementDisplayed(getElement(webElement));
    }

    /**
     * Method to Test is Web element Exists in the page
     *
     * @param webElement
     */
    public static Boolean isWebElementDisplayed(WebElement webElement)
    {
        // Stays false when every attempt throws.
        Boolean isDisplayed = false;
        // Extracting the True or False of Web Element Existence
        for (int attempts = 0; attempts < 3; attempts++)
        {
            try
            {
                isDisplayed = focusToElement(webElement).isDisplayed();
                errMessage = null;
                break;
            }
            catch (Throwable throwable)
            {
                // If the display state has not been read, Make error capturing for retry actions
                errMessage = (throwable.getMessage() == null) ? throwable.toString() : throwable.getMessage();
                try
                {
                    Thread.sleep(EnvironmentInterface.SLEEP_TIMEOUT);
                }
                catch (InterruptedException e)
                {
                }
            }
        }
        // Handle of Success or Failure of Display Check operations
        reportStepStatus(isDisplayed ? "WebElement appears on the page." : "WebElement does not appear on the page.",
                errMessage,
                TakeScreenShot.captureScreenshotOnStep(),
                !isDisplayed
        );
        // A successful read logs a pass that tells whether the element is displayed; a failed read
        // reports errMessage and stops the test.
        return isDisplayed;
    }

    /**
     * Method to get Current page Title
     *
     * @param webDriver
     */
    public static String getCurrentTitle(WebDriver webDriver)
    {
        return webDriver.getTitle();
    }

    /**
     * Method to get Current page URL
     *
     * @param webDriver
     */
    public static String getCurrentURL(WebDriver webDriver)
    {
        // Pauses a fixed two seconds before reading the URL, giving redirects time to settle.
        waitFor(2); // Added Sleep for current URL
        return webDriver.getCurrentUrl();
    }

    /**
     * Method to Navigate to browser actions
     *
     * @param webDriver
     */
    public static void navigateTo(WebDriver webDriver, String url)
    {
        // Controlling the Actions for Navigation
        switch (url.toLowerCase())
        {
            // The keywords are matched after lower-casing, so "Back" and "BACK" also go back. Any
            // other value is treated as a URL.
            case "back":
                // Navigate to Back action on browser
                webDriver.navigate().back();
                TestReporter.pass("Navigation to Back action applied", TakeScreenShot.captureScreenshotOnStep());
                break;
            case "forward":
            case "next":
                // Navigate to Forward action on browser
                webDriver.navigate().forward();
                TestReporter.pass("Navigation to Forward action applied", TakeScreenShot.captureScreenshotOnStep());
                break;
            case "refresh":
            case "reload":
            case "load":
                // Navigate to Reload action on browser
                webDriver.navigate().refresh();
                TestReporter.pass("Page Reload action applied", TakeScreenShot.captureScreenshotOnStep());
                break;
            default:
                if (StringHandler.validateURL(url))
                {
                    // Navigate to URL on browser
                    webDriver.navigate().to(url);
                }
                else
                {
                    // A pass line is still logged after this failure if TestReporter.fail returns.
                    TestReporter.fail("The Provided URL is wrong, Please check URL: " + url, true);
                }
                // Report the navigation to URL
                TestReporter.pass("Navigated to URL: " + url, TakeScreenShot.captureScreenshotOnStep());
                break;
        }
    }

    /**
     * Method to make application wait for a particular time
     *
     * @param timeInSeconds
     */
    public static void waitFor(int timeInSeconds)
    {
        try
        {
            // int multiplication; a value above about 2,147,483 seconds overflows into a negative
            // number, sleep then throws, and the exception is swallowed.
            Thread.sleep(timeInSeconds * 1000);
        }
        catch (Throwable ignored)
        {
        }
    }

    /**
     * Method to Navigate to URL, prefixed with the base URL when one is set
     *
     * @param webDriver
     */
    public static void goToURL(WebDriver webDriver, String url)
    {
        url = (!WebDriverInitializer.baseUrl.isEmpty()) ? (WebDriverInitializer.baseUrl + url) : url;
        WebActions.navigateTo(webDriver, url);
    }

    /**
     * Method to Navigate to Back on the browser
     *
     * @param webDriver
     */
    public static void goBack(WebDriver webDriver)
    {
        WebActions.navigateTo(webDriver, "back");
    }
}
