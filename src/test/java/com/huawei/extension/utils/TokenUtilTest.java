/*
 * Checks TokenUtil's token counting before and after a tokenizer is loaded. The tests first check
 * the estimate, then check that bad loads are refused, and finally count with a loaded WordLevel
 * tokenizer. The tests share TokenUtil's static state, so @Order fixes their sequence: the
 * estimate checks must run before a successful load changes the count for ModelType.DEFAULT.
 */
package com.huawei.extension.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.huawei.extension.enums.ModelType;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class TokenUtilTest {
    /**
     * A minimal tokenizer JSON: it splits on whitespace, has a vocabulary of three entries, and
     * maps unknown words to [UNK].
     */
    private static final String TOKENIZER = "{\"version\":\"1.0\",\"truncation\":null,\"padding\":null,\"added_tokens\":[],"
            + "\"normalizer\":null,\"pre_tokenizer\":{\"type\":\"Whitespace\"},\"post_processor\":null,\"decoder\":null,"
            + "\"model\":{\"type\":\"WordLevel\",\"vocab\":{\"[UNK]\":0,\"hello\":1,\"world\":2},\"unk_token\":\"[UNK]\"}}";

    private static final String TEXT = "hello world again";

    @Test
    @Order(1)
    void estimateCountsChineseCharactersAsThree() {
        assertEquals(7, TokenUtil.calToken("你好ab"));
        assertEquals(0, TokenUtil.calToken(" "));
        assertEquals(4, TokenUtil.calToken(TEXT, ModelType.DEFAULT));
    }

    @Test
    @Order(2)
    void badTokenizerIsRefusedAndEstimateKept() {
        // The same valid tokenizer is refused when given "512a" instead of "512", and truncated
        // JSON is refused too; neither load changes the count.
        assertFalse(TokenUtil.loadTokenizer(ModelType.DEFAULT, stream(TOKENIZER), "512a"));
        assertFalse(TokenUtil.loadTokenizer(ModelType.DEFAULT, stream("{\"model\":"), "512"));
        assertEquals(4, TokenUtil.calToken(TEXT, ModelType.DEFAULT));
    }

    @Test
    @Order(3)
    void loadedTokenizerCounts() {
        assertTrue(TokenUtil.loadTokenizer(ModelType.DEFAULT, stream(TOKENIZER), "512"));
        // With the WordLevel model, "hello world again" splits into three words, with "again"
        // falling to [UNK], so the count is 3 rather than the estimate's 4.
        assertEquals(3, TokenUtil.calToken(TEXT, ModelType.DEFAULT));
    }

    private static InputStream stream(String text) {
        return new ByteArrayInputStream(text.getBytes(StandardCharsets.UTF_8));
    }
}
