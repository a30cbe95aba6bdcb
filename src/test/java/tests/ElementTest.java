/*
 * Tests WebElementHandler.getElement with "type=value" selector strings, and the WebActions
 * element methods, on form.html. The @BeforeMethod hook reopens the page before each test, so
 * typing, clicks and form submission from one test cannot leak into the next. lastStep reads the
 * newest log of the report entry that is open, which lets tests check what an action reported, not
 * only what it returned.
 */
package tests;

import core.reports.TestReporter;

import com.relevantcodes.extentreports.LogStatus;
import com.relevantcodes.extentreports.model.Log;

import java.util.List;

import org.openqa.selenium.By;
import org.openqa.selenium.Keys;
import org.openqa.selenium.WebElement;
import org.testng.annotations.BeforeMethod;
import org.testng.annotations.Test;

import web.Assert;
import web.WebActions;
import web.WebDriverInitializer;
import web.WebElementHandler;

/**
 * Locating elements from "type=value" strings, and the element actions.
 */
public class ElementTest extends web.TestNGMethods
{
    /**
     * Without this reload, elementActionsChangeThePage would leave the result page open and the
     * other tests would look up elements that are no longer there.
     */
    @BeforeMethod
    public void openForm()
    {
        WebActions.goToURL(WebDriverInitializer.webDriver, "form.html");
    }

    @Test
    public void locatesByEveryType()
    {
        // The type names are mixed in case and use aliases ("class" and "ClassName"; "css",
        // "cssSelector" and "selector"). Every one must resolve to the same field, the one with id
        // q.
        String[] selectors = {"id=q", "NAME=q", "class=field", "ClassName=field", "css=#q", "cssSelector=input.field",
                "selector=[data-state=ready]", "tagName=input", "XPATH=//input[@name='q']"};
        for (String selector : selectors)
        {
            Assert.stringsEqual(WebElementHandler.getElement(selector).getAttribute("id"), "q", selector);
        }
        Assert.stringsEqual(WebElementHandler.getElement("linkText=Go to the result page").getAttribute("id"), "link", "linkText");
        Assert.stringsEqual(WebElementHandler.getElement("partialLinkText=result page").getAttribute("id"), "link", "partialLinkText");
    }

    @Test(expectedExceptions = AssertionError.class)
    public void unknownTypeStopsTest()
    {
        WebElementHandler.getElement("foo=bar");
    }

    /**
     * A selector with no '=' is expected to escape as ArrayIndexOutOfBoundsException. The finally
     * block still runs while that exception propagates, so it can check that an ERROR step was
     * logged first.
     */
    @Test(expectedExceptions = ArrayIndexOutOfBoundsException.class)
    public void selectorWithoutTypeIsReported()
    {
        try
        {
            WebElementHandler.getElement("q");
        }
        finally
        {
            Assert.isTrue(lastStep().getLogStatus() == LogStatus.ERROR, "A selector with no '=' is not reported");
        }
    }

    @Test
    public void elementActionsChangeThePage()
    {
        WebActions.clear("id=q");
        Assert.isNull(WebActions.getText("id=q"), "The field is not cleared");
        WebActions.sendText("id=q", "hello");
        WebActions.sendKeys("id=q", " there", "!");
        Assert.isTrue(lastStep().getDetails().startsWith("( there!)"), "The sent keys are not reported");
        WebActions.sendKeyboardKeys("id=q", Keys.BACK_SPACE);
        Assert.stringsEqual(WebActions.getText("id=q"), "hello there", "Typed text");
        Assert.stringsEqual(WebActions.getText("id=message"), "Hello, world", "Paragraph text");
        Assert.isNull(WebActions.getText("id=empty"), "An element with no text and no value gives text");
        Assert.stringsEqual(WebActions.getTagName("id=message"), "p", "Tag name");
        Assert.isTrue(WebActions.isWebElementDisplayed("id=message"), "The paragraph is not displayed");
        WebElement hidden = WebDriverInitializer.webDriver.findElement(By.id("hidden"));
        Assert.isFalse(WebActions.isWebElementDisplayed(hidden), "The hidden paragraph is displayed");
        WebActions.waitUntil("id=link");
        WebActions.click("id=count");
        // The button's text counts clicks, so one click moves it from "0" to "1".
        Assert.stringsEqual(WebActions.getText("id=count"), "1", "Clicked button");
        WebElement count = WebDriverInitializer.webDriver.findElement(By.id("count"));
        // The element acted on last must carry a red style. The getText on another element must
        // then take that highlight off.
        Assert.isTrue(count.getAttribute("style").contains("red"), "The focused element is not highlighted");
        WebActions.getText("id=message");
        Assert.isFalse(count.getAttribute("style").contains("red"), "The old highlight is not removed");
        WebActions.submit("id=q");
        Assert.titleIs("Result", "The form is not submitted");
    }

    @Test(expectedExceptions = AssertionError.class)
    public void actionOnMissingElementStopsTest()
    {
        WebActions.click("id=missing");
    }

    @Test
    public void clearAndTagNameGoOnAfterFailure()
    {
        // The cast picks the WebElement overload over the String one. With null, clear and
        // getTagName must log FAIL and return, not stop the test, and getTagName gives "".
        WebActions.clear((WebElement) null);
        Assert.isTrue(lastStep().getLogStatus() == LogStatus.FAIL, "A failed clear is not reported");
        String tagName = WebActions.getTagName((WebElement) null);
        Assert.isTrue(lastStep().getLogStatus() == LogStatus.FAIL, "A failed getTagName is not reported");
        Assert.stringsEqual(tagName, "", "Tag name of a missing element");
    }

    /**
     * lastStep throws IndexOutOfBoundsException when the open entry has no logs yet, because get
     * is then called with -1.
     */
    private static Log lastStep()
    {
        List<Log> steps = TestReporter.logger.getTest().getLogList();
        return steps.get(steps.size() - 1);
    }
}
