/*
 * Base for processing errors tied to a Processor. It takes the error location from that processor
 * when one is given, and it can append a request payload to the message.
 */
package json.request;

import payload.Payload;

import stream.ProcessingException;
import stream.Processor;

/**
 * 基类为 {@link ProcessingException} 子类
 */
public abstract class RequestPayloadException extends ProcessingException {
    public static final long serialVersionUID = 1L;

    /**
     * Transient, so after deserialization this field is null and getProcessor returns null.
     */
    public transient Processor _processor;

    public Payload _requestPayload;

    public RequestPayloadException(Processor processor, String message)
    {
        // A null processor leaves the location null rather than failing.
        super(message, (processor == null) ? null : processor.getLocation());
        _processor = processor;
    }

    public RequestPayloadException(Processor processor, String message, Throwable rootCause)
    {
        super(message, (processor == null) ? null : processor.getLocation(), rootCause);
        _processor = processor;
    }

    @Override
    public Object getProcessorObject()
    {
        return getProcessor();
    }

    /**
     * 方法，可用于访问处理器
     * 当异常发生时处于活动状态。
     */
    public Processor getProcessor() {
        return _processor;
    }

    /**
     * 覆盖消息，使其包含请求负载信息
     */
    @Override
    public String getMessage()
    {
        String msg = super.getMessage();
        if (_requestPayload != null) {
            // Neither constructor sets _requestPayload, so callers must assign it. Only then is
            // its toString added to the base message on a new line.
            msg = msg + "\nRequest payload : "+_requestPayload.toString();
        }
        return msg;
    }
}
