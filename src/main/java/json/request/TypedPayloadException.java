/*
 * Extends the payload exception with the input Token that was read and the Class it was meant to
 * become, and it passes no root cause.
 */
package json.request;

import stream.Processor;
import stream.Token;

/**
 * 基类 {@link RequestPayloadException} 子类
 * 这需要知道输入类型
 */
public class TypedPayloadException extends RequestPayloadException {
    private static final long serialVersionUID = 1L;

    /**
     * 输入的类型
     */
    public final Token _inputType;

    /**
     * 要转换成什么类型
     */
    public final Class<?> _targetType;

    public TypedPayloadException(Processor p, String msg, Token t, Class<?> targetType) {
        super(p, msg);
        _inputType = t;
        _targetType = targetType;
    }
}
