/*
 * Translates string keys into Selenium ExpectedConditions and hands each condition to fluentWait,
 * so Assert can name a check by a short word. Keys are lowercased before matching, and an unknown
 * key stops the test through org.testng.Assert.fail. It also offers an instant existence check
 * that temporarily switches off the implicit wait.
 */
package web;

import java.util.concurrent.TimeUnit;

import org.openqa.selenium.WebDriver;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.support.ui.ExpectedConditions;

public class ExpectedConditionsHandler extends WebElementHelper {

    public static Boolean validate(WebDriver webDriver, String expectedResult, String URLorTitleIsOrContainsOrMatch) {
        // For example, "titleIs" becomes "titleis" and waits on ExpectedConditions.titleIs, while
        // "urlIs" and "urlToBe" both lead to urlToBe.
        switch (URLorTitleIsOrContainsOrMatch.toLowerCase()) {
            case "titleis":
                return (Boolean) fluentWait(webDriver, ExpectedConditions.titleIs(expectedResult));
            case "titlecontains":
                return (Boolean) fluentWait(webDriver, ExpectedConditions.titleContains(expectedResult));
            case "urltobe":
            case "urlis":
                return (Boolean) fluentWait(webDriver, ExpectedConditions.urlToBe(expectedResult));
            case "urlcontains":
                return (Boolean) fluentWait(webDriver, ExpectedConditions.urlContains(expectedResult));
            case "urlmatches":
                return (Boolean) fluentWait(webDriver, ExpectedConditions.urlMatches(expectedResult));
            default:
                // Assert.fail throws AssertionError, so the return after it only gives every
                // branch a value and is not reached.
                org.testng.Assert.fail("You provided wrong expected Condition parameter in fluentWait method.");
                return false;
        }
    }

    public static Boolean isWebElementExists(WebDriver webDriver, String webElement) {
        // A zero implicit wait makes findElements return at once with an empty list for a missing
        // element. Afterwards the wait is set to three seconds regardless of its earlier value.
        webDriver.manage().timeouts().implicitlyWait(0L, TimeUnit.MILLISECONDS);
        boolean exists = !webDriver.findElements(ByHandler.getSelector(webElement)).isEmpty();
        webDriver.manage().timeouts().implicitlyWait(3L, TimeUnit.SECONDS);
        return exists;
    }

    public static Object fluentWait(WebDriver webDriver, String expectedCondition, Object... parameters) {
        switch (expectedCondition.toLowerCase()) {
            case "alertispresent":
                return fluentWait(webDriver, ExpectedConditions.alertIsPresent());
            case "attributetobe":
            case "attributeis":
                // Callers must pass the WebElement first, then the attribute name or text, then
                // the expected value; the casts assume this order.
                return fluentWait(webDriver, ExpectedConditions.attributeToBe((WebElement) parameters[0]
                        , (String) parameters[1], (String) parameters[2]));
            case "attributecontains":
                return fluentWait(webDriver, ExpectedConditions.attributeContains((WebElement) parameters[0]
                        , (String) parameters[1], (String) parameters[2]));
            case "attributenotempty":
                return fluentWait(webDriver, ExpectedConditions.attributeToBeNotEmpty((WebElement) parameters[0]
                        , (String) parameters[1]));
            case "texttobepresentinelement":
            case "textinsideelemenet":
                return fluentWait(webDriver, ExpectedConditions.textToBePresentInElement((WebElement) parameters[0]
                        , (String) parameters[1]));
            default:
                org.testng.Assert.fail("You provided wrong expected Condition parameter in fluentWait method.");
                return null;
        }
    }
}
