package android;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The check RuleAddApiActivity runs before it saves a rule's script. */
@RunWith(RobolectricTestRunner.class)
public class RuleScriptCheckTest {

    @Test
    public void scriptWithASyntaxErrorIsRefusedWithTheEnginesMessage() {
        JsSyntaxChecker.SyntaxCheckResult bad = JsSyntaxChecker.compileAndCheck("function search(key) {\n  return [key;\n}");
        assertNotNull(bad);
        assertTrue(bad.getMessage(), bad.getMessage().startsWith("SyntaxError: "));
        assertTrue(bad.getMessage(), bad.getMessage().endsWith("<eval>:2"));
        assertNull(JsSyntaxChecker.compileAndCheck("function search(key) {\n  return [key].map(k => `${k}!`);\n}"));
        assertNull(JsSyntaxChecker.compileAndCheck(""));
    }
}
