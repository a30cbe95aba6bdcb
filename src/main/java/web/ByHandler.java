/*
 * Turns a "type=value" locator string into a Selenium By, used wherever the framework accepts a
 * string selector. The one-argument form splits off the type and passes both parts to the
 * two-argument form, which maps the type to a By factory.
 */
package web;

import core.reports.TestReporter;

import org.openqa.selenium.By;

public class ByHandler {

    public static By getSelector(String selector) {
        String splitter = "=";
        int selectorSplitLength = 2;
        try {
            // At least two parts are required. A failed check, or the NullPointerException from a
            // null selector, is reported through TestReporter.error with a hint about the
            // selectors file.
            org.testng.Assert.assertTrue(selector.split(splitter).length >= selectorSplitLength,
                    "The provided SelectorBuilder string format is invalid, example: (xpath=XPathValue...), Please check selector string: " + selector);
        } catch (Throwable throwable) {
            TestReporter.error(throwable.getMessage() + "OR maybe you forget to add selectorsFile", true);
        }
        String selectorType;
        String selectorValue;
        // More than two parts means the value itself contains "=". For "css=input[name=q]" the
        // type is "css" and the value is everything after the first "=", giving "input[name=q]". A
        // plain "id=login" takes the else branch.
        if (selector.split(splitter).length > selectorSplitLength) {
            selectorType = selector.split(splitter)[0];
            selectorValue = selector.substring(selectorType.length() + 1);
        } else {
            selectorType = selector.split(splitter)[0];
            selectorValue = selector.split(splitter)[1];
        }
        return getSelector(selectorType, selectorValue);
    }

    public static By getSelector(String selectorType, String selectorValue) {
        By by = null;
        // Matching ignores case and accepts aliases, so "CSS", "cssSelector" and "selector" all
        // give By.cssSelector; an unknown type reports a failure and leaves by null.
        switch (selectorType.toLowerCase()) {
            case "id":
                by = By.id(selectorValue);
                break;
            case "name":
                by = By.name(selectorValue);
                break;
            case "class":
            case "classname":
                by = By.className(selectorValue);
                break;
            case "css":
            case "cssselector":
            case "selector":
                by = By.cssSelector(selectorValue);
                break;
            case "linktext":
                by = By.linkText(selectorValue);
                break;
            case "partiallinktext":
                by = By.partialLinkText(selectorValue);
                break;
            case "tagname":
                by = By.tagName(selectorValue);
                break;
            case "xpath":
                by = By.xpath(selectorValue);
                break;
            default:
                TestReporter.fail("The provided selector Type isn't exist, Please check selector Type is: "
                        + selectorType, true);
        }
        return by;
    }
}
