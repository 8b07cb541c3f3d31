/*
 * Counts tokens in text, either with a HuggingFace tokenizer registered for a model type or with a
 * character-based estimate. loadTokenizer builds a tokenizer from a stream and stores it per model
 * type in a static map. calToken with a model type uses that entry, and falls back to
 * calTokenByString when no entry exists or encoding throws. calToken without a model type always
 * uses the estimate, and tokenizer counting works only after a successful load for that type.
 */
package com.huawei.extension.utils;

import ai.djl.huggingface.tokenizers.Encoding;
import ai.djl.huggingface.tokenizers.HuggingFaceTokenizer;

import com.huawei.extension.enums.ModelType;

import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang3.StringUtils;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 计算token util
 */
public class TokenUtil {
    /**
     * Holds one tokenizer per model type; in this class entries are only added or replaced by
     * loadTokenizer, never removed.
     */
    private static final Map<ModelType, HuggingFaceTokenizer> TOKENIZER_MAP = new HashMap<>();

    /**
     * 根据当前输入的内容计算tokenizer数
     *
     * @param context 上下文
     * @return int token数
     */
    public static int calToken(@NotNull String context) {
        if (StringUtils.isBlank(context)) {
            return 0;
        }
        return calTokenByString(context);
    }

    /**
     * 获取token数量
     *
     * @param context context
     * @param modelType model type
     * @return int token
     */
    public static int calToken(@NotNull String context, @NotNull ModelType modelType) {
        if (StringUtils.isBlank(context)) {
            return 0;
        }
        HuggingFaceTokenizer tokenizer = TOKENIZER_MAP.get(modelType);
        if (Objects.isNull(tokenizer)) {
            return calTokenByString(context);
        }
        try {
            Encoding encoding = tokenizer.encode(context);
            // The count is the number of ids the tokenizer emits for the whole text.
            return encoding.getIds().length;
        } catch (Exception e) {
            Log.info("[TokenUtil] Count token failed.", e);
        }
        return calTokenByString(context);
    }

    /**
     * 加载tokenizer
     *
     * @param modelType model type
     * @param inputStream input stream
     * @param maxLength max length of tokenize
     * @return boolean 是否成功
     */
    public static boolean loadTokenizer(@NotNull ModelType modelType, @NotNull InputStream inputStream, @NotNull String maxLength) {
        Log.info("[TokenUtil] Start to load tokenizer.");
        // isNumeric accepts only digits, so "512" passes while "", "-1" or "1.5" are rejected
        // before any stream is read.
        if (!StringUtils.isNumeric(maxLength)) {
            Log.info("[TokenUtil] Load tokenizer fail. Parameter is invalid.");
            return false;
        }
        HuggingFaceTokenizer tokenizer;
        try {
            tokenizer = getTokenizer(inputStream, maxLength);
        } catch (Exception e) {
            Log.info("[TokenUtil] Load tokenizer error.", e);
            return false;
        }
        if (Objects.isNull(tokenizer)) {
            Log.info("[TokenUtil] Load tokenizer fail. Tokenizer is null.");
            return false;
        }
        // Loading again for the same model type replaces the earlier tokenizer and closes it.
        HuggingFaceTokenizer replaced = TOKENIZER_MAP.put(modelType, tokenizer);
        if (Objects.nonNull(replaced)) {
            replaced.close();
        }
        return true;
    }

    /**
     * 加载Tokenizer
     *
     * @param inputStream input stream
     * @param maxLength max length
     * @return HuggingFaceTokenizer Tokenizer
     */
    @Nullable
    private static HuggingFaceTokenizer getTokenizer(@NotNull InputStream inputStream, @NotNull String maxLength) {
        Map<String, String> options = new HashMap<>();
        // maxLength reaches the tokenizer unchanged, as the string value of its modelMaxLength
        // option.
        options.put("modelMaxLength", maxLength);
        HuggingFaceTokenizer tokenizer = null;
        /*
         * 保存TCCL，将TCCL置为null
         */
        ClassLoader contextClassLoader = Thread.currentThread().getContextClassLoader();
        // The thread's context class loader is cleared only for the newInstance call and restored
        // in finally, so the calling thread gets its loader back even when loading throws.
        try {
            Thread.currentThread().setContextClassLoader(null);
            tokenizer = HuggingFaceTokenizer.newInstance(inputStream, options);
        } catch (IOException e) {
            // An IOException yields null, which loadTokenizer reports as a failed load; other
            // exceptions reach loadTokenizer's catch.
            Log.info("[TokenUtil] ResourceAsStream IOException.", e);
        } finally {
            /*
             * 恢复TCCL
             */
            Thread.currentThread().setContextClassLoader(contextClassLoader);
        }
        return tokenizer;
    }

    /**
     * 对字符串估算token数
     * 每个中文汉字计3个token，其余每个字符计0.2个token，结果向上取整
     *
     * @param prompt prompt
     * @return token number
     */
    private static int calTokenByString(@NotNull String prompt) {
        if (StringUtils.isBlank(prompt)) {
            return 0;
        }
        int cnCharacterNum = calCNCharacters(prompt);
        // Worked example: "ab中" has 1 Chinese character and 2 others, giving 1×3 + 2×0.2 = 3.4,
        // rounded up to 4. Length is counted in UTF-16 chars.
        return BigDecimal.valueOf(cnCharacterNum).multiply(BigDecimal.valueOf(3))
            .add(BigDecimal.valueOf(StringUtils.length(prompt) - cnCharacterNum).multiply(BigDecimal.valueOf(0.2)))
            .setScale(0, RoundingMode.UP).intValue();
    }

    /**
     * 统计字符串中的中文汉字个数
     *
     * @param prompt prompt
     * @return 中文汉字个数
     */
    private static int calCNCharacters(@NotNull String prompt) {
        int count = 0;
        String regEx = "[\\u4e00-\\u9fa5]";
        Pattern pattern = Pattern.compile(regEx);
        Matcher matcher = pattern.matcher(prompt);
        while (matcher.find()) {
            for (int i = 0; i <= matcher.groupCount(); i++) {
                count++;
            }
        }
        return count;
    }
}
