package core.asserts;

import core.reports.TestReporter;

import java.util.Objects;

public class AssertString
{
    /**
     * Method to compare two strings, a mismatch fails the test
     *
     * @param actual
     * @param expected
     * @param errMessage
     */
    public static void assertEqualStrings(String actual, String expected, String errMessage)
    {
        // Objects.equals counts two nulls as equal and does not throw when actual is null.
        if (!Objects.equals(actual, expected))
        {
            // Passing true stops the test with an AssertionError after the step is logged.
            TestReporter.fail(errMessage + ", actual: " + actual + " and Expected: " + expected, true);
        }
    }
}
