/*
 * Checks CurrencyFormatter.formatGrouped on amounts in hundredths. The result puts a comma before
 * two decimals, spaces between groups of three digits and a minus ahead of the groups. When both
 * decimals are zero they are dropped, so 100 gives "1".
 */
package spay.sdk.internal;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class CurrencyFormatterTest {

    @Test
    public void minorUnitsBecomeGroupedDecimal() {
        assertEquals("0,05", CurrencyFormatter.formatGrouped(5));
        assertEquals("0,12", CurrencyFormatter.formatGrouped(12));
        assertEquals("1,23", CurrencyFormatter.formatGrouped(123));
        assertEquals("123,45", CurrencyFormatter.formatGrouped(12345));
        assertEquals("1 234,56", CurrencyFormatter.formatGrouped(123456));
        // 1234567890 hundredths split into 12 345 678 whole units and 90 hundredths; a fraction
        // that isn't zero keeps its trailing zero.
        assertEquals("12 345 678,90", CurrencyFormatter.formatGrouped(1234567890L));
    }

    @Test
    public void trailingZeroKopecksAreDropped() {
        assertEquals("1", CurrencyFormatter.formatGrouped(100));
        assertEquals("1 000", CurrencyFormatter.formatGrouped(100000));
    }

    @Test
    public void negativeAmountKeepsItsSignBeforeTheGroups() {
        assertEquals("-0,05", CurrencyFormatter.formatGrouped(-5));
        assertEquals("-123,45", CurrencyFormatter.formatGrouped(-12345));
        assertEquals("-1 234,56", CurrencyFormatter.formatGrouped(-123456));
    }
}
