package jalvatra.biz;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.util.Objects;

/**
 * Static holder for the file descriptor and, for each message type, a Descriptor and a
 * FieldAccessorTable. The nested classes read these fields directly in hashCode, q(), z() and S(),
 * so all of them must be assigned before any nested message is hashed, reflected on or asked for
 * its descriptor. The outer class has no instances of its own in the shown code; it only carries
 * state and nested types.
 */
public final class Biz {

    /**
     * Not assigned in its own declaration: the file descriptor is stored here as a side effect
     * inside the initializer of sendMsgAckDescriptor below. The static block reads it afterwards,
     * and that only works because Java runs static field initializers and static blocks in the
     * order they appear in the source.
     */
    public static Descriptors.FileDescriptor descriptor;
    /**
     * The parenthesised assignment does two jobs at once: it stores the freshly built file
     * descriptor into descriptor and then takes entry 0 of the list returned by h() on it. If the
     * static block were moved above this declaration, descriptor would still be null when the
     * block runs and class initialization would fail with a NullPointerException.
     */
    public static final Descriptors.Descriptor sendMsgAckDescriptor =
        (Descriptors.Descriptor) (Biz.descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(
            new String[]{""}, new Descriptors.FileDescriptor[0])).h().get(0);
    /**
     * Paired with sendMsgAckDescriptor and built in the static block; its name array lists LogId
     * before Datetime, and that order has to follow the order of the fields in the descriptor so
     * each name lands on the right field.
     */
    public static final GeneratedMessageV3.FieldAccessorTable sendMsgAckFieldAccessorTable;
    /**
     * Assigned in the static block from entry 1 of the same list, after descriptor has already
     * been set by the initializer above.
     */
    public static final Descriptors.Descriptor authExtDescriptor;
    public static final GeneratedMessageV3.FieldAccessorTable authExtFieldAccessorTable;
    public static final Descriptors.Descriptor authReplyDescriptor;
    public static final GeneratedMessageV3.FieldAccessorTable authReplyFieldAccessorTable;
    public static final Descriptors.Descriptor messageDescriptor;
    public static final GeneratedMessageV3.FieldAccessorTable messageFieldAccessorTable;
    public static final Descriptors.Descriptor sourceDescriptor;
    public static final GeneratedMessageV3.FieldAccessorTable sourceFieldAccessorTable;
    public static final Descriptors.Descriptor sourceUserDescriptor;
    public static final GeneratedMessageV3.FieldAccessorTable sourceUserFieldAccessorTable;
    public static final Descriptors.Descriptor referenceDescriptor;
    public static final GeneratedMessageV3.FieldAccessorTable referenceFieldAccessorTable;

    // Message descriptors are looked up by their index in the file descriptor.
    static {
        // Each table is made from a descriptor and the CamelCase names of its fields. Only the
        // pairing happens here; the accessors behind the names are bound later, by the first
        // ensureFieldAccessorsInitialized call in a message's q() or a builder's z().
        sendMsgAckFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(sendMsgAckDescriptor,
            new String[]{"LogId", "Datetime"});
        // Each index has to match the position of that type's message in the file descriptor; if
        // the two drift apart, a class is paired with another message's descriptor and field list,
        // and reflection over it would resolve to the wrong fields.
        authExtDescriptor = (Descriptors.Descriptor) descriptor.h().get(1);
        authExtFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(authExtDescriptor,
            new String[]{"Device", "Nickname", "DeviceToken", "ConnType", "Uuid", "DeviceName"});
        authReplyDescriptor = (Descriptors.Descriptor) descriptor.h().get(2);
        authReplyFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(authReplyDescriptor,
            new String[]{"Uuid", "Device", "DeviceName", "Datetime"});
        messageDescriptor = (Descriptors.Descriptor) descriptor.h().get(3);
        messageFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(messageDescriptor,
            new String[]{"ChannelType", "LogId", "MsgId", "From", "Target", "MsgType", "Msg", "Datetime",
                "Source", "Reference"});
        sourceDescriptor = (Descriptors.Descriptor) descriptor.h().get(4);
        // Three names for Source: the channel number at field 1 and the two SourceUser values at
        // fields 2 and 3.
        sourceFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(sourceDescriptor,
            new String[]{"ChannelType", "From", "Target"});
        sourceUserDescriptor = (Descriptors.Descriptor) descriptor.h().get(5);
        sourceUserFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(sourceUserDescriptor,
            new String[]{"", "Name"});
        referenceDescriptor = (Descriptors.Descriptor) descriptor.h().get(6);
        // Topic and Ref, the two long fields of Reference, numbered 1 and 2.
        referenceFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(referenceDescriptor,
            new String[]{"Topic", "Ref"});
    }

    /**
     * Message with two long fields, LogId at number 2 and Datetime at number 8, which are the same
     * numbers Message uses for its own LogId and Datetime fields. Both fields default to 0 and are
     * left off the wire at 0, so a SendMsgAck with both at 0 serializes to its unknown fields
     * alone.
     */
    public static final class SendMsgAck extends GeneratedMessageV3 implements MessageOrBuilder {

        /**
         * Field numbers turn into the wire tags matched in the parsing constructor through tag =
         * number << 3 | wire type: field 2 as a varint gives 2 << 3 = 16 = 0x10, and field 8 gives
         * 8 << 3 = 64 = 0x40.
         */
        public static final int LOGID_FIELD_NUMBER = 2;
        public static final int DATETIME_FIELD_NUMBER = 8;
        /**
         * Shared instance with every field at its default. toBuilder and mergeSendMsgAck compare
         * against it by identity to skip work, and the getters for missing sub-messages elsewhere
         * rely on default instances staying at their defaults, so it must not be changed through
         * the static setters.
         */
        private static final SendMsgAck DEFAULT_INSTANCE = new SendMsgAck();
        /**
         * All parsing paths end here: parseFrom, parser(), getParserForType and Builder.mergeFrom
         * all go through this parser, and its d method builds each instance with the private
         * stream constructor below.
         */
        private static final Parser<SendMsgAck> PARSER = new AbstractParser<SendMsgAck>() {
            @Override
            public SendMsgAck d(CodedInputStream input,
                ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new SendMsgAck(input, extensionRegistry);
            }
        };
        private static final long serialVersionUID = 0L;

        private long datetime_;
        private long logId_;
        /**
         * Cache for isInitialized: -1 means not yet checked and 1 means initialized; isInitialized
         * writes 1 on its first call and then answers from this byte.
         */
        private byte memoizedIsInitialized = -1;

        /**
         * Leaves both longs at Java's default 0, the same state as DEFAULT_INSTANCE and the state
         * writeTo treats as carrying no fields.
         */
        public SendMsgAck() {
        }

        /**
         * Used by Builder.T(); the field values are not read from the builder here but filled in
         * right after construction through the static setters.
         */
        private SendMsgAck(GeneratedMessageV3.Builder builder) {
            super(builder);
        }

        /**
         * Reads tags in a loop until a tag of 0 or until mergeFieldFrom returns false. A field
         * seen twice keeps its last value, because each case simply overwrites the field: logId 3
         * followed later by logId 9 leaves logId_ at 9.
         */
        private SendMsgAck(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
            this();
            // Rejects a null registry with a NullPointerException before any bytes are read, so a
            // null registry fails the same way whatever the input holds.
            Objects.requireNonNull(extensionRegistry);
            // Collects every tag this type has no case for, so that writeTo can emit those fields
            // again and a message passed through this code keeps data it doesn't understand.
            final UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.g();
            boolean done = false;
            try {
                while (!done) {
                    final int tag = input.I();
                    switch (tag) {
                        // Field numbers start at 1 in protobuf, so a tag of 0 can never be a real
                        // field and is taken as the end of the message.
                        case 0:
                            done = true;
                            break;
                        // 0x10 is field 2 with wire type 0, since 2 << 3 | 0 = 16.
                        case 0x10:
                            logId_ = input.x();
                            break;
                        // 0x40 is field 8 with wire type 0, since 8 << 3 | 0 = 64.
                        case 0x40:
                            datetime_ = input.K();
                            break;
                        // Any other tag ends up here, including field 2 or 8 sent with a different
                        // wire type: field 2 with wire type 1 gives tag 0x11, which no case
                        // matches, so it is stored as an unknown field instead of in logId_. A
                        // false return from mergeFieldFrom, as for an end-group tag, stops the
                        // loop.
                        default: {
                            if (!unknownFieldsBuilder.mergeFieldFrom(tag, input)) {
                                done = true;
                            }
                            break;
                        }
                    }
                }
            }
            catch (InvalidProtocolBufferException e) {
                // Attaches this half-filled instance to the exception so a caller can still see
                // the fields read before the failure, then rethrows the same exception object.
                e.setUnfinishedMessage(this);
                throw e;
            }
            catch (IOException e) {
                // Any other I/O failure is wrapped so callers only ever need to catch
                // InvalidProtocolBufferException, and the wrapper carries the partial message just
                // like the branch above.
                InvalidProtocolBufferException wrapped = new InvalidProtocolBufferException(e);
                wrapped.setUnfinishedMessage(this);
                throw wrapped;
            }
            finally {
                // Runs on success and on failure alike, so even a partial message attached to an
                // exception has its unknownFields set rather than left at the value from
                // construction.
                unknownFields = unknownFieldsBuilder.build();
            }
        }

        /**
         * Entry point for a complete ByteString; it goes through the shared PARSER, and malformed
         * bytes surface as InvalidProtocolBufferException as declared.
         */
        public static SendMsgAck parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
            return SendMsgAck.PARSER.c(data);
        }

        /**
         * Static so Builder.T() can fill the private field on a new instance. Neither memoizedSize
         * nor memoizedHashCode is reset here, so it belongs before the size or hash of that
         * instance is first computed; T() calls it on a brand-new instance, where both caches are
         * still unset.
         */
        public static long setLogId(SendMsgAck instance, long value) {
            instance.logId_ = value;
            return value;
        }

        public long getLogId() {
            return logId_;
        }

        /**
         * Same rule as setLogId: it writes the field without touching the cached size or hash, so
         * it is only called on a fresh instance inside T().
         */
        public static long setDatetime(SendMsgAck instance, long value) {
            instance.datetime_ = value;
            return value;
        }

        public long getDatetime() {
            return datetime_;
        }

        /**
         * Raw-typed accessor for the same PARSER; Builder.mergeFrom casts what it returns back to
         * SendMsgAck.
         */
        public static Parser parser() {
            return SendMsgAck.PARSER;
        }

        @Override
        public Parser<SendMsgAck> getParserForType() {
            return SendMsgAck.PARSER;
        }

        @Override
        public com.google.protobuf.Message getDefaultInstanceForType() {
            return SendMsgAck.DEFAULT_INSTANCE;
        }

        public static SendMsgAck getDefaultInstance() {
            return SendMsgAck.DEFAULT_INSTANCE;
        }

        /**
         * Hook through which GeneratedMessageV3 creates an empty instance; the parameter only
         * selects this overload and is never read.
         */
        @Override
        public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
            return new SendMsgAck();
        }

        /**
         * Returns the unknown fields gathered by the parsing constructor, or the set the builder
         * handed over when the instance was made through T().
         */
        @Override
        public final UnknownFieldSet c() {
            return unknownFields;
        }

        /**
         * No field of this type is required, so there is nothing to test: the first call stores 1
         * in memoizedIsInitialized and every call, first or later, returns true.
         */
        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }
            memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Writes fields in ascending number order and leaves out any long still at 0. For example
         * logId 5 with datetime 0 writes field 2 alone, and a message with both at 0 writes
         * nothing of its own.
         */
        @Override
        public void writeTo(CodedOutputStream output)
            throws IOException {
            if (logId_ != 0L) {
                output.h0(2, logId_);
            }
            if (datetime_ != 0L) {
                output.h0(8, datetime_);
            }
            // Unknown fields go last, so tags this type couldn't interpret during parsing are
            // passed on unchanged to whoever reads the output.
            unknownFields.writeTo(output);
        }

        /**
         * Computes the byte count with exactly the same skip rules as writeTo and caches it in
         * memoizedSize, where -1 means not yet computed. The two methods have to stay in step: a
         * caller that sizes a buffer from this value and then calls writeTo relies on them
         * agreeing.
         */
        @Override
        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if (logId_ != 0L) {
                size += CodedOutputStream.n(2, logId_);
            }
            if (datetime_ != 0L) {
                size += CodedOutputStream.E(8, datetime_);
            }
            size += unknownFields.getSerializedSize();
            memoizedSize = size;
            return size;
        }

        /**
         * Compares the two longs by value and then the unknown fields, so two messages that differ
         * only in an unknown field are not equal. An object of another type goes to super.equals
         * instead of being rejected here.
         */
        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof SendMsgAck)) {
                return super.equals(obj);
            }
            final SendMsgAck other = (SendMsgAck) obj;
            if (logId_ != other.logId_) {
                return false;
            }
            if (datetime_ != other.datetime_) {
                return false;
            }
            return unknownFields.equals(other.unknownFields);
        }

        /**
         * Starts from 779 plus the descriptor's hash, then for each field computes (hash * 37 +
         * field number) * 53 + the value's hash, and finally multiplies by 29 and adds the unknown
         * fields' hash. Internal.hashLong folds a long as (int) (v ^ (v >>> 32)), so logId 5
         * contributes 5. The result is cached in memoizedHashCode, where 0 means not computed, so
         * a hash that happens to come out as 0 is worked out again on every call.
         */
        @Override
        public int hashCode() {
            int hash = memoizedHashCode;
            if (hash != 0) {
                return hash;
            }
            hash = 779 + Biz.sendMsgAckDescriptor.hashCode();
            hash = (hash * 37 + 2) * 53 + Internal.hashLong(logId_);
            hash = (hash * 37 + 8) * 53 + Internal.hashLong(datetime_);
            hash = hash * 29 + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        /**
         * Supplies this type's reflection table. ensureFieldAccessorsInitialized runs on every
         * access and binds the named accessors to SendMsgAck and its Builder; the builder's z()
         * makes the same call, so whichever of the two runs first prepares the table for the
         * other.
         */
        @Override
        public GeneratedMessageV3.FieldAccessorTable q() {
            GeneratedMessageV3.FieldAccessorTable table = Biz.sendMsgAckFieldAccessorTable;
            table.ensureFieldAccessorsInitialized(SendMsgAck.class, Builder.class);
            return table;
        }

        /**
         * Same result as calling toBuilder on the default instance, which is a fresh, unmerged
         * Builder.
         */
        @Override
        public com.google.protobuf.Message.Builder newBuilderForType() {
            return SendMsgAck.DEFAULT_INSTANCE.toBuilder();
        }

        /**
         * Builds a Builder attached to a parent builder; the parent is passed straight to the
         * GeneratedMessageV3.Builder constructor.
         */
        @Override
        public com.google.protobuf.Message.Builder newBuilderForType(GeneratedMessageV3.BuilderParent builderParent) {
            Builder builder = new Builder(builderParent);
            return builder;
        }

        /**
         * The default instance needs no merge, because every one of its fields already equals the
         * Builder's starting value; any other instance is copied in through mergeSendMsgAck, which
         * skips fields at 0.
         */
        @Override
        public Builder toBuilder() {
            return this == SendMsgAck.DEFAULT_INSTANCE ? new Builder()
                : new Builder().mergeSendMsgAck(this);
        }

        /**
         * Mutable staging object whose public fields mirror the message's. T() copies them into a
         * new SendMsgAck, build() adds the isInitialized check on top, and the many short
         * overrides below route reflection, stream merges and message merges back to mergeFrom and
         * mergeSendMsgAck.
         */
        public static final class Builder extends GeneratedMessageV3.Builder implements MessageOrBuilder {

            /**
             * Public, and written directly by mergeSendMsgAck; both longs start at 0, matching the
             * default message.
             */
            public long logId;
            public long datetime;

            /**
             * Builder with no parent; the superclass receives null for it.
             */
            public Builder() {
                super(null);
            }

            public Builder(GeneratedMessageV3.BuilderParent builderParent) {
                super(builderParent);
            }

            /**
             * Passes the unknown fields to the superclass method of the same name and casts the
             * result back to Builder.
             */
            @Override
            public GeneratedMessageV3.Builder C_2(UnknownFieldSet unknownFields) {
                return (Builder) super.C_2(unknownFields);
            }

            /**
             * Reflective field update: looks up the accessor for the given field in the table
             * returned by z() and calls its f method with the value, then returns this builder.
             */
            @Override
            public GeneratedMessageV3.Builder F_2(Descriptors.FieldDescriptor field, Object value) {
                GeneratedMessageV3.FieldAccessorTable.b(z(), field).f(this, value);
                return this;
            }

            /**
             * Replaces the stored unknown fields by assigning d outright, then calls E(), the same
             * step every field change in this builder ends with.
             */
            @Override
            public GeneratedMessageV3.Builder G_2(UnknownFieldSet unknownFields) {
                d = unknownFields;
                E();
                return this;
            }

            /**
             * Builds without the initialization check: a new instance receives each builder field
             * through the static setters, then D() runs. The longs are copied by value, so
             * changing the builder later doesn't touch the returned message.
             */
            @Override
            public SendMsgAck T() {
                SendMsgAck result = new SendMsgAck(this);
                SendMsgAck.setLogId(result, logId);
                SendMsgAck.setDatetime(result, datetime);
                D();
                return result;
            }

            @Override
            public Builder clone() {
                return (Builder) super.clone();
            }

            /**
             * Parses one SendMsgAck from the stream and merges it into this builder. The finally
             * block merges whatever parsedMessage holds: the full result on success, or the value
             * taken from e.b() on failure when that isn't null, in which case the merge happens
             * before the exception from e.m() leaves the method.
             */
            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
                SendMsgAck parsedMessage = null;
                try {
                    parsedMessage = (SendMsgAck) SendMsgAck.parser().d(input, extensionRegistry);
                }
                catch (InvalidProtocolBufferException e) {
                    parsedMessage = (SendMsgAck) e.b();
                    throw e.m();
                }
                finally {
                    if (parsedMessage != null) {
                        mergeSendMsgAck(parsedMessage);
                    }
                }
                return this;
            }

            /**
             * Copies only fields that are non-zero in other, so a merge never resets a value to 0.
             * For example a builder with logId 7 merged with other holding logId 0 and datetime 9
             * ends with logId 7 and datetime 9. The shared default instance returns at once, and
             * other's unknown fields are handed to setUnknownFieldsInternal after the known
             * fields.
             */
            public Builder mergeSendMsgAck(SendMsgAck other) {
                if (other == SendMsgAck.getDefaultInstance()) {
                    return this;
                }
                if (other.getLogId() != 0L) {
                    logId = other.getLogId();
                    E();
                }
                if (other.getDatetime() != 0L) {
                    datetime = other.getDatetime();
                    E();
                }
                setUnknownFieldsInternal(other.unknownFields);
                E();
                return this;
            }

            /**
             * Public wrapper over the superclass C_2 with a Builder return type, used by the merge
             * method to pass on the other message's unknown fields.
             */
            public final Builder setUnknownFieldsInternal(UnknownFieldSet unknownFields) {
                return (Builder) super.C_2(unknownFields);
            }

            /**
             * Stream-merge entry required by MessageLite.Builder; like j and p_4 below, it
             * forwards to mergeFrom and returns this builder.
             */
            @Override
            public MessageLite.Builder O(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
                mergeFrom(input, extensionRegistry);
                return this;
            }

            /**
             * Gives the descriptor this builder describes; it comes from Biz, so it is available
             * once the outer class has been initialized.
             */
            @Override
            public Descriptors.Descriptor S() {
                return Biz.sendMsgAckDescriptor;
            }

            /**
             * Same table lookup as F_2, but calls the accessor's a method instead of f.
             */
            @Override
            public com.google.protobuf.Message.Builder U(Descriptors.FieldDescriptor field, Object value) {
                GeneratedMessageV3.FieldAccessorTable.b(z(), field).a(this, value);
                return this;
            }

            /**
             * Merges any message: a SendMsgAck goes through mergeSendMsgAck, and anything else
             * falls back to the superclass q_4 rather than this class's own q_4, which would just
             * run the same type test again.
             */
            @Override
            public com.google.protobuf.Message.Builder W(com.google.protobuf.Message other) {
                if (other instanceof SendMsgAck) {
                    mergeSendMsgAck((SendMsgAck) other);
                } else {
                    super.q_4(other);
                }
                return this;
            }

            /**
             * Same route as F_2: the accessor's f method on the table from z().
             */
            @Override
            public com.google.protobuf.Message.Builder a(Descriptors.FieldDescriptor field, Object value) {
                GeneratedMessageV3.FieldAccessorTable.b(z(), field).f(this, value);
                return this;
            }

            /**
             * T() plus the isInitialized check; since this type has no required field the check
             * passes, and the uninitialized-message exception is only built when it fails.
             */
            @Override
            public com.google.protobuf.Message build() {
                final SendMsgAck result = T();
                if (!result.isInitialized()) {
                    throw AbstractMessage.Builder.newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public com.google.protobuf.Message getDefaultInstanceForType() {
                return SendMsgAck.getDefaultInstance();
            }

            @Override
            public AbstractMessageLite.Builder j(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
                mergeFrom(input, extensionRegistry);
                return this;
            }

            /**
             * Same effect as G_2: d is overwritten with the given set and E() runs.
             */
            @Override
            public com.google.protobuf.Message.Builder m0(UnknownFieldSet unknownFields) {
                d = unknownFields;
                E();
                return this;
            }

            /**
             * Returns clone(), typed for AbstractMessage.Builder.
             */
            @Override
            public AbstractMessage.Builder n_4() {
                return clone();
            }

            @Override
            public AbstractMessage.Builder p_4(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
                mergeFrom(input, extensionRegistry);
                return this;
            }

            /**
             * Calling super.q_4 in the else branch, rather than this method, keeps an argument of
             * another type from coming straight back here.
             */
            @Override
            public AbstractMessage.Builder q_4(com.google.protobuf.Message other) {
                if (other instanceof SendMsgAck) {
                    mergeSendMsgAck((SendMsgAck) other);
                } else {
                    super.q_4(other);
                }
                return this;
            }

            /**
             * Same route as C_2, cast back to Builder.
             */
            @Override
            public AbstractMessage.Builder t(UnknownFieldSet unknownFields) {
                return (Builder) super.C_2(unknownFields);
            }

            /**
             * Same route as U: the accessor's a method on the table from z().
             */
            @Override
            public GeneratedMessageV3.Builder v_4(Descriptors.FieldDescriptor field, Object value) {
                GeneratedMessageV3.FieldAccessorTable.b(z(), field).a(this, value);
                return this;
            }

            /**
             * Builder-side counterpart of the message's q(); both bind the same table to
             * SendMsgAck and Builder, so either may be the first to run.
             */
            @Override
            public GeneratedMessageV3.FieldAccessorTable z() {
                GeneratedMessageV3.FieldAccessorTable table = Biz.sendMsgAckFieldAccessorTable;
                table.ensureFieldAccessorsInitialized(SendMsgAck.class, Builder.class);
                return table;
            }
        }
    }

    /**
     * Message with six fields: two ints that hold enum numbers, device as a Platform number and
     * connType as a ConnType number, and four strings. Each string is stored as either a String or
     * a ByteString until its getter first reads it.
     */
    public static final class AuthExt extends GeneratedMessageV3 implements MessageOrBuilder {

        /**
         * Field numbers 1 to 6 give the tags in the parsing constructor: the varint fields 1 and 4
         * give 8 and 0x20, and the string fields 2, 3, 5 and 6 use wire type 2, giving n << 3 | 2,
         * for example 0x12 for field 2.
         */
        public static final int DEVICE_FIELD_NUMBER = 1;
        public static final int NICKNAME_FIELD_NUMBER = 2;
        public static final int DEVICETOKEN_FIELD_NUMBER = 3;
        public static final int CONNTYPE_FIELD_NUMBER = 4;
        public static final int UUID_FIELD_NUMBER = 5;
        public static final int DEVICENAME_FIELD_NUMBER = 6;
        private static final AuthExt DEFAULT_INSTANCE = new AuthExt();
        private static final Parser<AuthExt> PARSER = new AbstractParser<AuthExt>() {
            @Override
            public AuthExt d(CodedInputStream input,
                ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new AuthExt(input, extensionRegistry);
            }
        };
        private static final long serialVersionUID = 0L;

        /**
         * Raw enum number: values with no ConnType constant are kept here and written back as they
         * are, while getConnType reports them as UNRECOGNIZED.
         */
        private int connType_;
        /**
         * Raw Platform number, kept even when Platform has no constant for it; getDevice maps it
         * and getDeviceValue returns it unchanged.
         */
        private int device_;
        /**
         * Holds either a String or the ByteString read from the wire; getDeviceName swaps in the
         * String on first use, and volatile makes that swap visible to other threads reading the
         * same message.
         */
        private volatile Object deviceName_;
        private volatile Object deviceToken_;
        private byte memoizedIsInitialized = -1;
        /**
         * Same String-or-ByteString storage as deviceName_, converted by getNickname.
         */
        private volatile Object nickname_;
        private volatile Object uuid_;

        /**
         * Sets every string to "" and both enum numbers to 0, which are exactly the values writeTo
         * treats as absent, so a new instance serializes to nothing but its unknown fields.
         */
        public AuthExt() {
            this.device_ = 0;
            this.nickname_ = "";
            this.deviceToken_ = "";
            this.connType_ = 0;
            this.uuid_ = "";
            this.deviceName_ = "";
        }

        private AuthExt(GeneratedMessageV3.Builder builder) {
            super(builder);
        }

        /**
         * Same loop and error handling as SendMsgAck's parsing constructor. The string cases store
         * the result of input.H() unconverted, and each getter later casts any value that isn't a
         * String to ByteString.
         */
        private AuthExt(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
            this();
            Objects.requireNonNull(extensionRegistry);
            final UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.g();
            boolean done = false;
            try {
                while (!done) {
                    final int tag = input.I();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        // Tag 8 is field 1 as a varint; the number is stored even when Platform
                        // has no constant for it.
                        case 8:
                            device_ = input.r();
                            break;
                        // 0x12 is field 2 with wire type 2, length-delimited: 2 << 3 | 2 = 18.
                        case 0x12:
                            nickname_ = input.H();
                            break;
                        // 0x1A is field 3, length-delimited: 3 << 3 | 2 = 26.
                        case 0x1A:
                            deviceToken_ = input.H();
                            break;
                        // 0x20 is field 4 as a varint: 4 << 3 = 32.
                        case 0x20:
                            connType_ = input.r();
                            break;
                        // 0x2A is field 5, length-delimited: 5 << 3 | 2 = 42; 0x32 below is field
                        // 6 the same way, 6 << 3 | 2 = 50.
                        case 0x2A:
                            uuid_ = input.H();
                            break;
                        case 0x32:
                            deviceName_ = input.H();
                            break;
                        default: {
                            if (!unknownFieldsBuilder.mergeFieldFrom(tag, input)) {
                                done = true;
                            }
                            break;
                        }
                    }
                }
            }
            catch (InvalidProtocolBufferException e) {
                e.setUnfinishedMessage(this);
                throw e;
            }
            catch (IOException e) {
                InvalidProtocolBufferException wrapped = new InvalidProtocolBufferException(e);
                wrapped.setUnfinishedMessage(this);
                throw wrapped;
            }
            finally {
                unknownFields = unknownFieldsBuilder.build();
            }
        }

        /**
         * Parses a complete ByteString through the shared PARSER; malformed bytes raise
         * InvalidProtocolBufferException.
         */
        public static AuthExt parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
            return AuthExt.PARSER.c(data);
        }

        /**
         * The static raw readers let Builder.mergeAuthExt copy a field's stored value without
         * conversion.
         */
        public static int getDeviceOf(AuthExt instance) {
            return instance.device_;
        }

        /**
         * Static writer used by Builder.T(); like the other setters it doesn't reset the cached
         * size or hash, so it is only applied to a freshly built instance.
         */
        public static int setDevice(AuthExt instance, int value) {
            instance.device_ = value;
            return value;
        }

        public static Object getNicknameOf(AuthExt instance) {
            return instance.nickname_;
        }

        /**
         * Stores the reference as given, String or ByteString, without a null check; Builder.T()
         * passes the builder's nickname field here.
         */
        public static Object setNickname(AuthExt instance, Object ref) {
            instance.nickname_ = ref;
            return ref;
        }

        public static Object getDeviceTokenOf(AuthExt instance) {
            return instance.deviceToken_;
        }

        public static Object setDeviceToken(AuthExt instance, Object ref) {
            instance.deviceToken_ = ref;
            return ref;
        }

        public static int getConnTypeOf(AuthExt instance) {
            return instance.connType_;
        }

        public static int setConnType(AuthExt instance, int value) {
            instance.connType_ = value;
            return value;
        }

        public static Object getUuidOf(AuthExt instance) {
            return instance.uuid_;
        }

        public static Object setUuid(AuthExt instance, Object ref) {
            instance.uuid_ = ref;
            return ref;
        }

        public static Object getDeviceNameOf(AuthExt instance) {
            return instance.deviceName_;
        }

        public static Object setDeviceName(AuthExt instance, Object ref) {
            instance.deviceName_ = ref;
            return ref;
        }

        /**
         * Maps the raw number through Platform.forNumber. A number with no constant, such as 9,
         * becomes UNRECOGNIZED, whose getNumber throws, so getDeviceValue is the one to use when
         * the exact number matters.
         */
        public Platform getDevice() {
            final Platform result = Platform.forNumber(device_);
            return result == null ? Platform.UNRECOGNIZED : result;
        }

        public int getDeviceValue() {
            return device_;
        }

        /**
         * Converts lazily: a wire ByteString is turned into a String by bs.y() and written back
         * into nickname_, so later calls take the instanceof branch and skip the conversion.
         */
        public String getNickname() {
            final Object ref = nickname_;
            if (ref instanceof String) {
                return (String) ref;
            }
            final ByteString bs = (ByteString) ref;
            final String s = bs.y();
            nickname_ = s;
            return s;
        }

        /**
         * Same lazy String conversion and write-back as getNickname, applied to deviceToken_.
         */
        public String getDeviceToken() {
            final Object ref = deviceToken_;
            if (ref instanceof String) {
                return (String) ref;
            }
            final ByteString bs = (ByteString) ref;
            final String s = bs.y();
            deviceToken_ = s;
            return s;
        }

        /**
         * Maps the number inline rather than through a forNumber method: 0 gives Connect, 1 gives
         * Reconnect, and any other value, such as 2, yields null, which is then reported as
         * UNRECOGNIZED.
         */
        public ConnType getConnType() {
            final int value = connType_;
            final ConnType result;
            if (value != 0) {
                if (value != 1) {
                    result = null;
                } else {
                    result = ConnType.Reconnect;
                }
            } else {
                result = ConnType.Connect;
            }
            return result == null ? ConnType.UNRECOGNIZED : result;
        }

        /**
         * Raw number behind getConnType, exact even when getConnType says UNRECOGNIZED; for
         * example 7 comes back as 7.
         */
        public int getConnTypeValue() {
            return connType_;
        }

        /**
         * Same lazy conversion as the other string getters; equals, hashCode and the builder merge
         * all call it, so after any of them uuid_ holds a String.
         */
        public String getUuid() {
            final Object ref = uuid_;
            if (ref instanceof String) {
                return (String) ref;
            }
            final ByteString bs = (ByteString) ref;
            final String s = bs.y();
            uuid_ = s;
            return s;
        }

        public String getDeviceName() {
            final Object ref = deviceName_;
            if (ref instanceof String) {
                return (String) ref;
            }
            final ByteString bs = (ByteString) ref;
            final String s = bs.y();
            deviceName_ = s;
            return s;
        }

        public static Parser parser() {
            return AuthExt.PARSER;
        }

        @Override
        public Parser<AuthExt> getParserForType() {
            return AuthExt.PARSER;
        }

        @Override
        public com.google.protobuf.Message getDefaultInstanceForType() {
            return AuthExt.DEFAULT_INSTANCE;
        }

        public static AuthExt getDefaultInstance() {
            return AuthExt.DEFAULT_INSTANCE;
        }

        /**
         * Returns a fresh empty Builder, since toBuilder on the default instance skips the merge.
         */
        public static Builder newBuilder() {
            return AuthExt.DEFAULT_INSTANCE.toBuilder();
        }

        @Override
        public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
            return new AuthExt();
        }

        @Override
        public final UnknownFieldSet c() {
            return unknownFields;
        }

        /**
         * Same caching as SendMsgAck.isInitialized: no field is required, so the first call stores
         * 1 and true is returned every time.
         */
        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }
            memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Field 1 is skipped when device_ equals Android's number, 0, and field 4 when connType_
         * equals Connect's number, 0, so a message with device Android and connType Connect
         * carries neither field on the wire. Each string is skipped when GeneratedMessageV3.t
         * returns true for it.
         */
        @Override
        public void writeTo(CodedOutputStream output)
            throws IOException {
            if (device_ != Platform.Android.getNumber()) {
                output.V(1, device_);
            }
            if (!GeneratedMessageV3.t(nickname_)) {
                GeneratedMessageV3.writeString(output, 2, nickname_);
            }
            if (!GeneratedMessageV3.t(deviceToken_)) {
                GeneratedMessageV3.writeString(output, 3, deviceToken_);
            }
            if (connType_ != ConnType.Connect.getNumber()) {
                output.V(4, connType_);
            }
            if (!GeneratedMessageV3.t(uuid_)) {
                GeneratedMessageV3.writeString(output, 5, uuid_);
            }
            if (!GeneratedMessageV3.t(deviceName_)) {
                GeneratedMessageV3.writeString(output, 6, deviceName_);
            }
            unknownFields.writeTo(output);
        }

        /**
         * Mirrors writeTo field by field, using the same comparisons against Android and Connect;
         * memoizedSize -1 means not yet computed.
         */
        @Override
        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if (device_ != Platform.Android.getNumber()) {
                size += CodedOutputStream.g(1, device_);
            }
            if (!GeneratedMessageV3.t(nickname_)) {
                size += GeneratedMessageV3.computeStringSize(2, nickname_);
            }
            if (!GeneratedMessageV3.t(deviceToken_)) {
                size += GeneratedMessageV3.computeStringSize(3, deviceToken_);
            }
            if (connType_ != ConnType.Connect.getNumber()) {
                size += CodedOutputStream.g(4, connType_);
            }
            if (!GeneratedMessageV3.t(uuid_)) {
                size += GeneratedMessageV3.computeStringSize(5, uuid_);
            }
            if (!GeneratedMessageV3.t(deviceName_)) {
                size += GeneratedMessageV3.computeStringSize(6, deviceName_);
            }
            size += unknownFields.getSerializedSize();
            memoizedSize = size;
            return size;
        }

        /**
         * Compares device_ and connType_ as raw numbers, so two unrecognized values are unequal
         * whenever their numbers differ. The string fields go through their getters, which convert
         * any ByteString to String on both sides before comparing.
         */
        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof AuthExt)) {
                return super.equals(obj);
            }
            final AuthExt other = (AuthExt) obj;
            if (device_ != other.device_) {
                return false;
            }
            if (!getNickname().equals(other.getNickname())) {
                return false;
            }
            if (!getDeviceToken().equals(other.getDeviceToken())) {
                return false;
            }
            if (connType_ != other.connType_) {
                return false;
            }
            if (!getUuid().equals(other.getUuid())) {
                return false;
            }
            if (!getDeviceName().equals(other.getDeviceName())) {
                return false;
            }
            return unknownFields.equals(other.unknownFields);
        }

        /**
         * Same mixing scheme as SendMsgAck, but enum fields add their raw int directly, so device
         * 2 contributes (hash * 37 + 1) * 53 + 2 at the first field step.
         */
        @Override
        public int hashCode() {
            int hash = memoizedHashCode;
            if (hash != 0) {
                return hash;
            }
            hash = 779 + Biz.authExtDescriptor.hashCode();
            hash = (hash * 37 + 1) * 53 + device_;
            hash = (hash * 37 + 2) * 53 + getNickname().hashCode();
            hash = (hash * 37 + 3) * 53 + getDeviceToken().hashCode();
            hash = (hash * 37 + 4) * 53 + connType_;
            hash = (hash * 37 + 5) * 53 + getUuid().hashCode();
            hash = (hash * 37 + 6) * 53 + getDeviceName().hashCode();
            hash = hash * 29 + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        /**
         * Reflection table for AuthExt, bound to AuthExt and its Builder on each access, the same
         * way as SendMsgAck.q().
         */
        @Override
        public GeneratedMessageV3.FieldAccessorTable q() {
            GeneratedMessageV3.FieldAccessorTable table = Biz.authExtFieldAccessorTable;
            table.ensureFieldAccessorsInitialized(AuthExt.class, Builder.class);
            return table;
        }

        @Override
        public com.google.protobuf.Message.Builder newBuilderForType() {
            return AuthExt.DEFAULT_INSTANCE.toBuilder();
        }

        @Override
        public com.google.protobuf.Message.Builder newBuilderForType(GeneratedMessageV3.BuilderParent builderParent) {
            Builder builder = new Builder(builderParent);
            return builder;
        }

        @Override
        public Builder toBuilder() {
            // The default instance gives an unmerged new Builder; any other instance is copied
            // through mergeAuthExt, which leaves out default values.
            return this == AuthExt.DEFAULT_INSTANCE ? new Builder() : new Builder().mergeAuthExt(this);
        }

        /**
         * Two-value enum behind connType_. UNRECOGNIZED carries -1 only as a placeholder and has
         * no wire number of its own.
         */
        public enum ConnType implements Internal.EnumLite {
            Connect(0),
            Reconnect(0x1),
            UNRECOGNIZED(-0x1);

            public static final int Connect_VALUE = 0;
            public static final int Reconnect_VALUE = 0x1;
            /**
             * Lookup object with the same mapping as AuthExt.getConnType: 0 to Connect, 1 to
             * Reconnect, anything else null.
             */
            private static final Internal.EnumLiteMap<ConnType> internalValueMap = new Internal.EnumLiteMap<ConnType>() {
                @Override
                public ConnType findValueByNumber(int number) {
                    return number != 0 ? number != 1 ? null : ConnType.Reconnect : ConnType.Connect;
                }
            };
            private static final ConnType[] VALUES = values();
            private final int value;

            ConnType(int value) {
                this.value = value;
            }

            /**
             * Throws for UNRECOGNIZED, so the -1 placeholder never reaches the wire as a field
             * value.
             */
            @Override
            public final int getNumber() {
                if (this == UNRECOGNIZED) {
                    throw new IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
                }
                return value;
            }
        }

        /**
         * Holds each AuthExt field. The string fields start as "" and may later hold whatever
         * reference mergeAuthExt copies from another message, String or ByteString.
         */
        public static final class Builder extends GeneratedMessageV3.Builder implements MessageOrBuilder {

            public int device;
            public Object nickname;
            public Object deviceToken;
            public int connType;
            public Object uuid;
            public Object deviceName;

            /**
             * Sets the same defaults as the AuthExt constructor, so T() on an untouched builder
             * gives a message whose fields are all at their defaults.
             */
            public Builder() {
                super(null);
                device = 0;
                nickname = "";
                deviceToken = "";
                connType = 0;
                uuid = "";
                deviceName = "";
            }

            public Builder(GeneratedMessageV3.BuilderParent builderParent) {
                super(builderParent);
                device = 0;
                nickname = "";
                deviceToken = "";
                connType = 0;
                uuid = "";
                deviceName = "";
            }

            @Override
            public GeneratedMessageV3.Builder C_2(UnknownFieldSet unknownFields) {
                return (Builder) super.C_2(unknownFields);
            }

            @Override
            public GeneratedMessageV3.Builder F_2(Descriptors.FieldDescriptor field, Object value) {
                GeneratedMessageV3.FieldAccessorTable.b(z(), field).f(this, value);
                return this;
            }

            @Override
            public GeneratedMessageV3.Builder G_2(UnknownFieldSet unknownFields) {
                d = unknownFields;
                E();
                return this;
            }

            /**
             * T() plus the isInitialized check; with no required fields the check passes.
             */
            @Override
            public AuthExt build() {
                final AuthExt result = T();
                if (!result.isInitialized()) {
                    throw AbstractMessage.Builder.newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Copies all six builder fields into a new AuthExt through the static setters. The
             * string references are passed as they are, so the message and the builder point at
             * the same String objects.
             */
            @Override
            public AuthExt T() {
                AuthExt result = new AuthExt(this);
                AuthExt.setDevice(result, device);
                AuthExt.setNickname(result, nickname);
                AuthExt.setDeviceToken(result, deviceToken);
                AuthExt.setConnType(result, connType);
                AuthExt.setUuid(result, uuid);
                AuthExt.setDeviceName(result, deviceName);
                D();
                return result;
            }

            @Override
            public Builder clone() {
                return (Builder) super.clone();
            }

            /**
             * Parses one AuthExt from the stream and, in the finally block, merges parsedMessage
             * when it isn't null, either the full result or the value from e.b() on failure,
             * before any exception propagates.
             */
            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
                AuthExt parsedMessage = null;
                try {
                    parsedMessage = (AuthExt) AuthExt.parser().d(input, extensionRegistry);
                }
                catch (InvalidProtocolBufferException e) {
                    parsedMessage = (AuthExt) e.b();
                    throw e.m();
                }
                finally {
                    if (parsedMessage != null) {
                        mergeAuthExt(parsedMessage);
                    }
                }
                return this;
            }

            /**
             * Non-default values win: device and connType are copied when non-zero and strings
             * when non-empty. Each string test calls the getter first, which caches a String into
             * other, so the raw reader right after it returns that String. Example: a builder with
             * device 3 (Linux) merged with a message whose device is 0 (Android) keeps 3.
             */
            public Builder mergeAuthExt(AuthExt other) {
                if (other == AuthExt.getDefaultInstance()) {
                    return this;
                }
                if (AuthExt.getDeviceOf(other) != 0) {
                    device = other.getDeviceValue();
                    E();
                }
                if (!other.getNickname().isEmpty()) {
                    nickname = AuthExt.getNicknameOf(other);
                    E();
                }
                if (!other.getDeviceToken().isEmpty()) {
                    deviceToken = AuthExt.getDeviceTokenOf(other);
                    E();
                }
                if (AuthExt.getConnTypeOf(other) != 0) {
                    connType = other.getConnTypeValue();
                    E();
                }
                if (!other.getUuid().isEmpty()) {
                    uuid = AuthExt.getUuidOf(other);
                    E();
                }
                if (!other.getDeviceName().isEmpty()) {
                    deviceName = AuthExt.getDeviceNameOf(other);
                    E();
                }
                setUnknownFieldsInternal(other.unknownFields);
                E();
                return this;
            }

            public final Builder setUnknownFieldsInternal(UnknownFieldSet unknownFields) {
                return (Builder) super.C_2(unknownFields);
            }

            @Override
            public MessageLite.Builder O(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
                mergeFrom(input, extensionRegistry);
                return this;
            }

            @Override
            public Descriptors.Descriptor S() {
                return Biz.authExtDescriptor;
            }

            @Override
            public com.google.protobuf.Message.Builder U(Descriptors.FieldDescriptor field, Object value) {
                GeneratedMessageV3.FieldAccessorTable.b(z(), field).a(this, value);
                return this;
            }

            /**
             * A non-AuthExt argument falls back to the superclass q_4, not this class's own
             * override.
             */
            @Override
            public com.google.protobuf.Message.Builder W(com.google.protobuf.Message other) {
                if (other instanceof AuthExt) {
                    mergeAuthExt((AuthExt) other);
                } else {
                    super.q_4(other);
                }
                return this;
            }

            @Override
            public com.google.protobuf.Message.Builder a(Descriptors.FieldDescriptor field, Object value) {
                GeneratedMessageV3.FieldAccessorTable.b(z(), field).f(this, value);
                return this;
            }

            @Override
            public com.google.protobuf.Message getDefaultInstanceForType() {
                return AuthExt.getDefaultInstance();
            }

            @Override
            public AbstractMessageLite.Builder j(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
                mergeFrom(input, extensionRegistry);
                return this;
            }

            @Override
            public com.google.protobuf.Message.Builder m0(UnknownFieldSet unknownFields) {
                d = unknownFields;
                E();
                return this;
            }

            @Override
            public AbstractMessage.Builder n_4() {
                return clone();
            }

            @Override
            public AbstractMessage.Builder p_4(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
                mergeFrom(input, extensionRegistry);
                return this;
            }

            @Override
            public AbstractMessage.Builder q_4(com.google.protobuf.Message other) {
                if (other instanceof AuthExt) {
                    mergeAuthExt((AuthExt) other);
                } else {
                    super.q_4(other);
                }
                return this;
            }

            @Override
            public AbstractMessage.Builder t(UnknownFieldSet unknownFields) {
                return (Builder) super.C_2(unknownFields);
            }

            @Override
            public GeneratedMessageV3.Builder v_4(Descriptors.FieldDescriptor field, Object value) {
                GeneratedMessageV3.FieldAccessorTable.b(z(), field).a(this, value);
                return this;
            }

            /**
             * Builder-side counterpart of AuthExt.q(), binding the same table to the message and
             * Builder classes.
             */
            @Override
            public GeneratedMessageV3.FieldAccessorTable z() {
                GeneratedMessageV3.FieldAccessorTable table = Biz.authExtFieldAccessorTable;
                table.ensureFieldAccessorsInitialized(AuthExt.class, Builder.class);
                return table;
            }
        }
    }

    /**
     * Message with four fields: uuid (1), device (2, a raw Platform number), deviceName (3) and
     * datetime (4, a long). It is the only type here that also offers a byte-array parseFrom.
     */
    public static final class AuthReply extends GeneratedMessageV3 implements MessageOrBuilder {

        public static final int UUID_FIELD_NUMBER = 1;
        public static final int DEVICE_FIELD_NUMBER = 2;
        public static final int DEVICENAME_FIELD_NUMBER = 3;
        public static final int DATETIME_FIELD_NUMBER = 4;
        private static final AuthReply DEFAULT_INSTANCE = new AuthReply();
        private static final Parser<AuthReply> PARSER = new AbstractParser<AuthReply>() {
            @Override
            public AuthReply d(CodedInputStream input,
                ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new AuthReply(input, extensionRegistry);
            }
        };
        private static final long serialVersionUID = 0L;

        /**
         * Long left at Java's default 0 by the constructor; writeTo treats 0 as absent.
         */
        private long datetime_;
        private int device_;
        private volatile Object deviceName_;
        private byte memoizedIsInitialized = -1;
        private volatile Object uuid_;

        /**
         * Sets the strings to "" and device_ to 0, the values writeTo omits, so together with
         * datetime_ at 0 a new instance writes only its unknown fields.
         */
        public AuthReply() {
            this.uuid_ = "";
            this.device_ = 0;
            this.deviceName_ = "";
        }

        private AuthReply(GeneratedMessageV3.Builder builder) {
            super(builder);
        }

        /**
         * Tags matched below: 10 is field 1 length-delimited (1 << 3 | 2), 0x10 is field 2 as a
         * varint, 0x1A is field 3 length-delimited and 0x20 is field 4 as a varint. Anything else
         * is kept as an unknown field.
         */
        private AuthReply(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
            this();
            Objects.requireNonNull(extensionRegistry);
            final UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.g();
            boolean done = false;
            try {
                while (!done) {
                    final int tag = input.I();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 10:
                            uuid_ = input.H();
                            break;
                        case 0x10:
                            device_ = input.r();
                            break;
                        case 0x1A:
                            deviceName_ = input.H();
                            break;
                        case 0x20:
                            datetime_ = input.K();
                            break;
                        default: {
                            if (!unknownFieldsBuilder.mergeFieldFrom(tag, input)) {
                                done = true;
                            }
                            break;
                        }
                    }
                }
            }
            catch (InvalidProtocolBufferException e) {
                e.setUnfinishedMessage(this);
                throw e;
            }
            catch (IOException e) {
                InvalidProtocolBufferException wrapped = new InvalidProtocolBufferException(e);
                wrapped.setUnfinishedMessage(this);
                throw wrapped;
            }
            finally {
                unknownFields = unknownFieldsBuilder.build();
            }
        }

        public static AuthReply parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
            return AuthReply.PARSER.c(data);
        }

        /**
         * Byte-array counterpart of the ByteString overload, going through the same PARSER and
         * raising InvalidProtocolBufferException on malformed input.
         */
        public static AuthReply parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
            return AuthReply.PARSER.a(data);
        }

        public static Object getUuidOf(AuthReply instance) {
            return instance.uuid_;
        }

        public static Object setUuid(AuthReply instance, Object ref) {
            instance.uuid_ = ref;
            return ref;
        }

        public static int getDeviceOf(AuthReply instance) {
            return instance.device_;
        }

        public static int setDevice(AuthReply instance, int value) {
            instance.device_ = value;
            return value;
        }

        public static Object getDeviceNameOf(AuthReply instance) {
            return instance.deviceName_;
        }

        public static Object setDeviceName(AuthReply instance, Object ref) {
            instance.deviceName_ = ref;
            return ref;
        }

        /**
         * Static writer for datetime_, used by Builder.T() on a fresh instance; it resets neither
         * cached value.
         */
        public static long setDatetime(AuthReply instance, long value) {
            instance.datetime_ = value;
            return value;
        }

        public String getUuid() {
            final Object ref = uuid_;
            if (ref instanceof String) {
                return (String) ref;
            }
            final ByteString bs = (ByteString) ref;
            final String s = bs.y();
            uuid_ = s;
            return s;
        }

        /**
         * Only the raw device number is exposed: AuthReply has no Platform-typed getter, so a
         * caller maps it with Platform.forNumber and has to handle the null that comes back for
         * unknown numbers.
         */
        public int getDeviceValue() {
            return device_;
        }

        public String getDeviceName() {
            final Object ref = deviceName_;
            if (ref instanceof String) {
                return (String) ref;
            }
            final ByteString bs = (ByteString) ref;
            final String s = bs.y();
            deviceName_ = s;
            return s;
        }

        public long getDatetime() {
            return datetime_;
        }

        public static Parser parser() {
            return AuthReply.PARSER;
        }

        @Override
        public Parser<AuthReply> getParserForType() {
            return AuthReply.PARSER;
        }

        @Override
        public com.google.protobuf.Message getDefaultInstanceForType() {
            return AuthReply.DEFAULT_INSTANCE;
        }

        public static AuthReply getDefaultInstance() {
            return AuthReply.DEFAULT_INSTANCE;
        }

        @Override
        public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
            return new AuthReply();
        }

        @Override
        public final UnknownFieldSet c() {
            return unknownFields;
        }

        /**
         * Same as the other types: no required fields, the first call caches 1 and the result is
         * always true.
         */
        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }
            memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Fields go out in number order 1 to 4; device uses the same Android-is-zero skip as
         * AuthExt, and datetime is omitted at 0.
         */
        @Override
        public void writeTo(CodedOutputStream output)
            throws IOException {
            if (!GeneratedMessageV3.t(uuid_)) {
                GeneratedMessageV3.writeString(output, 1, uuid_);
            }
            if (device_ != Platform.Android.getNumber()) {
                output.V(2, device_);
            }
            if (!GeneratedMessageV3.t(deviceName_)) {
                GeneratedMessageV3.writeString(output, 3, deviceName_);
            }
            if (datetime_ != 0L) {
                output.h0(4, datetime_);
            }
            unknownFields.writeTo(output);
        }

        /**
         * Uses the same skip rules as writeTo, so the size and the written bytes agree; -1 in
         * memoizedSize means not yet computed.
         */
        @Override
        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if (!GeneratedMessageV3.t(uuid_)) {
                size += GeneratedMessageV3.computeStringSize(1, uuid_);
            }
            if (device_ != Platform.Android.getNumber()) {
                size += CodedOutputStream.g(2, device_);
            }
            if (!GeneratedMessageV3.t(deviceName_)) {
                size += GeneratedMessageV3.computeStringSize(3, deviceName_);
            }
            if (datetime_ != 0L) {
                size += CodedOutputStream.E(4, datetime_);
            }
            size += unknownFields.getSerializedSize();
            memoizedSize = size;
            return size;
        }

        /**
         * Strings are compared through their getters, converting any ByteString first; device_ and
         * datetime_ are compared as raw numbers.
         */
        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof AuthReply)) {
                return super.equals(obj);
            }
            final AuthReply other = (AuthReply) obj;
            if (!getUuid().equals(other.getUuid())) {
                return false;
            }
            if (device_ != other.device_) {
                return false;
            }
            if (!getDeviceName().equals(other.getDeviceName())) {
                return false;
            }
            if (datetime_ != other.datetime_) {
                return false;
            }
            return unknownFields.equals(other.unknownFields);
        }

        /**
         * Same mixing scheme as the other types; datetime is folded with Internal.hashLong, where
         * for example 2^32 + 1 folds to (int) ((2^32 + 1) ^ 1) = (int) 2^32 = 0.
         */
        @Override
        public int hashCode() {
            int hash = memoizedHashCode;
            if (hash != 0) {
                return hash;
            }
            hash = 779 + Biz.authReplyDescriptor.hashCode();
            hash = (hash * 37 + 1) * 53 + getUuid().hashCode();
            hash = (hash * 37 + 2) * 53 + device_;
            hash = (hash * 37 + 3) * 53 + getDeviceName().hashCode();
            hash = (hash * 37 + 4) * 53 + Internal.hashLong(datetime_);
            hash = hash * 29 + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        @Override
        public GeneratedMessageV3.FieldAccessorTable q() {
            GeneratedMessageV3.FieldAccessorTable table = Biz.authReplyFieldAccessorTable;
            table.ensureFieldAccessorsInitialized(AuthReply.class, Builder.class);
            return table;
        }

        @Override
        public com.google.protobuf.Message.Builder newBuilderForType() {
            return AuthReply.DEFAULT_INSTANCE.toBuilder();
        }

        @Override
        public com.google.protobuf.Message.Builder newBuilderForType(GeneratedMessageV3.BuilderParent builderParent) {
            Builder builder = new Builder(builderParent);
            return builder;
        }

        @Override
        public Builder toBuilder() {
            // Default instance gives a plain new Builder; any other instance goes through
            // mergeAuthReply.
            return this == AuthReply.DEFAULT_INSTANCE ? new Builder()
                : new Builder().mergeAuthReply(this);
        }

        /**
         * Staging object for AuthReply; uuid and deviceName start as "", device at 0, and datetime
         * at Java's default 0.
         */
        public static final class Builder extends GeneratedMessageV3.Builder implements MessageOrBuilder {

            public long datetime;
            public Object uuid;
            public int device;
            public Object deviceName;

            public Builder() {
                super(null);
                uuid = "";
                device = 0;
                deviceName = "";
            }

            public Builder(GeneratedMessageV3.BuilderParent builderParent) {
                super(builderParent);
                uuid = "";
                device = 0;
                deviceName = "";
            }

            @Override
            public GeneratedMessageV3.Builder C_2(UnknownFieldSet unknownFields) {
                return (Builder) super.C_2(unknownFields);
            }

            @Override
            public GeneratedMessageV3.Builder F_2(Descriptors.FieldDescriptor field, Object value) {
                GeneratedMessageV3.FieldAccessorTable.b(z(), field).f(this, value);
                return this;
            }

            @Override
            public GeneratedMessageV3.Builder G_2(UnknownFieldSet unknownFields) {
                d = unknownFields;
                E();
                return this;
            }

            /**
             * Copies the four builder fields into a new AuthReply through the static setters, then
             * runs D().
             */
            @Override
            public AuthReply T() {
                AuthReply result = new AuthReply(this);
                AuthReply.setUuid(result, uuid);
                AuthReply.setDevice(result, device);
                AuthReply.setDeviceName(result, deviceName);
                AuthReply.setDatetime(result, datetime);
                D();
                return result;
            }

            @Override
            public Builder clone() {
                return (Builder) super.clone();
            }

            /**
             * Same merge-in-finally pattern as the other builders: whatever parsedMessage holds
             * when not null is merged before any exception leaves the method.
             */
            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
                AuthReply parsedMessage = null;
                try {
                    parsedMessage = (AuthReply) AuthReply.parser().d(input, extensionRegistry);
                }
                catch (InvalidProtocolBufferException e) {
                    parsedMessage = (AuthReply) e.b();
                    throw e.m();
                }
                finally {
                    if (parsedMessage != null) {
                        mergeAuthReply(parsedMessage);
                    }
                }
                return this;
            }

            /**
             * Copies uuid and deviceName when non-empty, device when its raw number is non-zero
             * and datetime when non-zero, then hands on the unknown fields. A message with
             * datetime 0 can therefore never clear a datetime the builder already holds.
             */
            public Builder mergeAuthReply(AuthReply other) {
                if (other == AuthReply.getDefaultInstance()) {
                    return this;
                }
                if (!other.getUuid().isEmpty()) {
                    uuid = AuthReply.getUuidOf(other);
                    E();
                }
                if (AuthReply.getDeviceOf(other) != 0) {
                    device = other.getDeviceValue();
                    E();
                }
                if (!other.getDeviceName().isEmpty()) {
                    deviceName = AuthReply.getDeviceNameOf(other);
                    E();
                }
                if (other.getDatetime() != 0L) {
                    datetime = other.getDatetime();
                    E();
                }
                setUnknownFieldsInternal(other.unknownFields);
                E();
                return this;
            }

            public final Builder setUnknownFieldsInternal(UnknownFieldSet unknownFields) {
                return (Builder) super.C_2(unknownFields);
            }

            @Override
            public MessageLite.Builder O(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
                mergeFrom(input, extensionRegistry);
                return this;
            }

            @Override
            public Descriptors.Descriptor S() {
                return Biz.authReplyDescriptor;
            }

            @Override
            public com.google.protobuf.Message.Builder U(Descriptors.FieldDescriptor field, Object value) {
                GeneratedMessageV3.FieldAccessorTable.b(z(), field).a(this, value);
                return this;
            }

            @Override
            public com.google.protobuf.Message.Builder W(com.google.protobuf.Message other) {
                if (other instanceof AuthReply) {
                    mergeAuthReply((AuthReply) other);
                } else {
                    super.q_4(other);
                }
                return this;
            }

            @Override
            public com.google.protobuf.Message.Builder a(Descriptors.FieldDescriptor field, Object value) {
                GeneratedMessageV3.FieldAccessorTable.b(z(), field).f(this, value);
                return this;
            }

            @Override
            public com.google.protobuf.Message build() {
                final AuthReply result = T();
                if (!result.isInitialized()) {
                    throw AbstractMessage.Builder.newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public com.google.protobuf.Message getDefaultInstanceForType() {
                return AuthReply.getDefaultInstance();
            }

            @Override
            public AbstractMessageLite.Builder j(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
                mergeFrom(input, extensionRegistry);
                return this;
            }

            @Override
            public com.google.protobuf.Message.Builder m0(UnknownFieldSet unknownFields) {
                d = unknownFields;
                E();
                return this;
            }

            @Override
            public AbstractMessage.Builder n_4() {
                return clone();
            }

            @Override
            public AbstractMessage.Builder p_4(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
                mergeFrom(input, extensionRegistry);
                return this;
            }

            @Override
            public AbstractMessage.Builder q_4(com.google.protobuf.Message other) {
                if (other instanceof AuthReply) {
                    mergeAuthReply((AuthReply) other);
                } else {
                    super.q_4(other);
                }
                return this;
            }

            @Override
            public AbstractMessage.Builder t(UnknownFieldSet unknownFields) {
                return (Builder) super.C_2(unknownFields);
            }

            @Override
            public GeneratedMessageV3.Builder v_4(Descriptors.FieldDescriptor field, Object value) {
                GeneratedMessageV3.FieldAccessorTable.b(z(), field).a(this, value);
                return this;
            }

            @Override
            public GeneratedMessageV3.FieldAccessorTable z() {
                GeneratedMessageV3.FieldAccessorTable table = Biz.authReplyFieldAccessorTable;
                table.ensureFieldAccessorsInitialized(AuthReply.class, Builder.class);
                return table;
            }
        }
    }

    /**
     * Message with ten fields: a channel number, two longs at 2 and 8, three strings at 3 to 5, a
     * MsgType number, a raw byte payload at 7 and two optional sub-messages, Source at 9 and
     * Reference at 10. Presence of the sub-messages is tracked by null, while every scalar field
     * is present only in the sense of not being at its default.
     */
    public static final class Message extends GeneratedMessageV3 implements MessageOrBuilder {

        public static final int CHANNELTYPE_FIELD_NUMBER = 1;
        public static final int LOGID_FIELD_NUMBER = 2;
        public static final int MSGID_FIELD_NUMBER = 3;
        public static final int FROM_FIELD_NUMBER = 4;
        public static final int TARGET_FIELD_NUMBER = 5;
        public static final int MSGTYPE_FIELD_NUMBER = 6;
        public static final int MSG_FIELD_NUMBER = 7;
        public static final int DATETIME_FIELD_NUMBER = 8;
        public static final int SOURCE_FIELD_NUMBER = 9;
        public static final int REFERENCE_FIELD_NUMBER = 10;
        private static final Message DEFAULT_INSTANCE = new Message();
        private static final Parser<Message> PARSER = new AbstractParser<Message>() {
            @Override
            public Message d(CodedInputStream input,
                ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new Message(input, extensionRegistry);
            }
        };
        private static final long serialVersionUID = 0L;

        /**
         * Plain int with no enum getter; writeTo skips it at 0.
         */
        private int channelType_;
        private volatile Object from_;
        private long logId_;
        /**
         * Payload kept as a ByteString and never turned into a String by this class; merges
         * replace it whole.
         */
        private ByteString msg_;
        private volatile Object msgId_;
        private int msgType_;
        private byte memoizedIsInitialized = -1;
        private volatile Object target_;
        private long datetime_;
        /**
         * null means absent: hasSource tests it, getSource substitutes the default instance, and
         * writeTo emits field 9 only when it isn't null.
         */
        private Source source_;
        /**
         * Same null-means-absent rule as source_, for field 10.
         */
        private Reference reference_;

        /**
         * channelType_, logId_ and datetime_ stay at 0 and both sub-messages at null, so a new
         * instance has every field absent.
         */
        public Message() {
            this.msgId_ = "";
            this.from_ = "";
            this.target_ = "";
            this.msgType_ = 0;
            this.msg_ = ByteString.EMPTY;
        }

        private Message(GeneratedMessageV3.Builder builder) {
            super(builder);
        }

        /**
         * Same loop and error handling as the other parsing constructors, with two extra cases for
         * the embedded messages.
         */
        private Message(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
            this();
            Objects.requireNonNull(extensionRegistry);
            final UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.g();
            boolean done = false;
            try {
                while (!done) {
                    final int tag = input.I();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 8:
                            // Tag 8 is field 1, the channel number, as a varint.
                            channelType_ = input.w();
                            break;
                        case 0x10:
                            logId_ = input.x();
                            break;
                        case 0x1A:
                            msgId_ = input.H();
                            break;
                        case 0x22:
                            from_ = input.H();
                            break;
                        case 0x2A:
                            target_ = input.H();
                            break;
                        case 0x30:
                            msgType_ = input.r();
                            break;
                        // 0x3A is field 7 length-delimited (7 << 3 | 2 = 58), read as raw bytes.
                        case 0x3A:
                            msg_ = input.p();
                            break;
                        case 0x40:
                            datetime_ = input.K();
                            break;
                        // 74 is field 9 length-delimited (9 << 3 | 2). If a Source was already
                        // read, the new one is merged into it rather than replacing it: a first
                        // Source with channelType 2 followed by one with only from set ends up
                        // with channelType 2 and that from.
                        case 74: {
                            Source.Builder subBuilder = null;
                            if (source_ != null) {
                                // Takes a builder from the earlier value before readMessage
                                // overwrites source_, so the earlier fields are not lost.
                                subBuilder = source_.toBuilder();
                            }
                            source_ = input.readMessage(Source.getParser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeSource(source_);
                                // T() rather than build(), so no initialization check runs inside
                                // the parse loop.
                                source_ = subBuilder.T();
                            }
                            break;
                        }
                        // 82 is field 10 length-delimited (10 << 3 | 2), with the same
                        // merge-on-repeat rule as Source: a later Reference with only ref set
                        // keeps the earlier topic.
                        case 82: {
                            Reference.Builder subBuilder2 = null;
                            if (reference_ != null) {
                                subBuilder2 = reference_.toBuilder();
                            }
                            reference_ = input.readMessage(Reference.getParser(), extensionRegistry);
                            if (subBuilder2 != null) {
                                subBuilder2.mergeReference(reference_);
                                reference_ = subBuilder2.T();
                            }
                            break;
                        }
                        default: {
                            if (!unknownFieldsBuilder.mergeFieldFrom(tag, input)) {
                                done = true;
                            }
                            break;
                        }
                    }
                }
            }
            catch (InvalidProtocolBufferException e) {
                e.setUnfinishedMessage(this);
                throw e;
            }
            catch (IOException e) {
                InvalidProtocolBufferException wrapped = new InvalidProtocolBufferException(e);
                wrapped.setUnfinishedMessage(this);
                throw wrapped;
            }
            finally {
                unknownFields = unknownFieldsBuilder.build();
            }
        }

        public static Message getDefaultInstance() {
            return Message.DEFAULT_INSTANCE;
        }

        public static Message parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
            return Message.PARSER.c(data);
        }

        /**
         * Static writers like this one are only used by Builder.T() on a new instance; they don't
         * clear the cached size or hash.
         */
        public static int setChannelType(Message instance, int value) {
            instance.channelType_ = value;
            return value;
        }

        public int getChannelType() {
            return channelType_;
        }

        public static long setLogId(Message instance, long value) {
            instance.logId_ = value;
            return value;
        }

        public long getLogId() {
            return logId_;
        }

        public static Object getMsgIdOf(Message instance) {
            return instance.msgId_;
        }

        public static Object setMsgId(Message instance, Object ref) {
            instance.msgId_ = ref;
            return ref;
        }

        public String getMsgId() {
            final Object ref = msgId_;
            if (ref instanceof String) {
                return (String) ref;
            }
            final ByteString bs = (ByteString) ref;
            final String s = bs.y();
            msgId_ = s;
            return s;
        }

        public static Object getFromOf(Message instance) {
            return instance.from_;
        }

        public static Object setFrom(Message instance, Object ref) {
            instance.from_ = ref;
            return ref;
        }

        public String getFrom() {
            final Object ref = from_;
            if (ref instanceof String) {
                return (String) ref;
            }
            final ByteString bs = (ByteString) ref;
            final String s = bs.y();
            from_ = s;
            return s;
        }

        public static Object getTargetOf(Message instance) {
            return instance.target_;
        }

        public static Object setTarget(Message instance, Object ref) {
            instance.target_ = ref;
            return ref;
        }

        public String getTarget() {
            final Object ref = target_;
            if (ref instanceof String) {
                return (String) ref;
            }
            final ByteString bs = (ByteString) ref;
            final String s = bs.y();
            target_ = s;
            return s;
        }

        public static int getMsgTypeOf(Message instance) {
            return instance.msgType_;
        }

        public static int setMsgType(Message instance, int value) {
            instance.msgType_ = value;
            return value;
        }

        /**
         * Unknown numbers, for example 20, map to UNRECOGNIZED; getMsgTypeValue keeps the raw
         * number for those.
         */
        public MsgType getMsgType() {
            final MsgType result = MsgType.forNumber(msgType_);
            return result == null ? MsgType.UNRECOGNIZED : result;
        }

        public int getMsgTypeValue() {
            return msgType_;
        }

        /**
         * No null check here; T() passes in the builder's msg, which starts as ByteString.EMPTY
         * and is changed by merges only through Builder.setMsg, which checks for null.
         */
        public static ByteString setMsg(Message instance, ByteString value) {
            instance.msg_ = value;
            return value;
        }

        public ByteString getMsg() {
            return msg_;
        }

        public static long setDatetime(Message instance, long value) {
            instance.datetime_ = value;
            return value;
        }

        public long getDatetime() {
            return datetime_;
        }

        public static Source setSource(Message instance, Source value) {
            instance.source_ = value;
            return value;
        }

        /**
         * The only way to tell an absent Source from a present one whose fields are all defaults,
         * since getSource returns a default-looking value in both cases.
         */
        public boolean hasSource() {
            return source_ != null;
        }

        /**
         * Never returns null: an absent Source reads as the default instance, so callers can chain
         * getters without a null check.
         */
        public Source getSource() {
            return source_ == null ? Source.getDefaultInstance() : source_;
        }

        public static Reference setReference(Message instance, Reference value) {
            instance.reference_ = value;
            return value;
        }

        public boolean hasReference() {
            return reference_ != null;
        }

        /**
         * Same default-instance substitution as getSource, for Reference.
         */
        public Reference getReference() {
            return reference_ == null ? Reference.getDefaultInstance() : reference_;
        }

        public static Parser parser() {
            return Message.PARSER;
        }

        @Override
        public Parser<Message> getParserForType() {
            return Message.PARSER;
        }

        @Override
        public com.google.protobuf.Message getDefaultInstanceForType() {
            return Message.DEFAULT_INSTANCE;
        }

        /**
         * Returns a fresh empty Builder; newBuilderForType below goes through here as well.
         */
        public static Builder newBuilder() {
            return Message.DEFAULT_INSTANCE.toBuilder();
        }

        @Override
        public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
            return new Message();
        }

        @Override
        public final UnknownFieldSet c() {
            return unknownFields;
        }

        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }
            memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Scalars go out in number order. msgType is skipped at System's number 0, msg when empty,
         * and the sub-messages only when not null, so a present Source whose fields are all
         * defaults is still written as field 9.
         */
        @Override
        public void writeTo(CodedOutputStream output)
            throws IOException {
            if (channelType_ != 0) {
                output.V(1, channelType_);
            }
            if (logId_ != 0L) {
                output.h0(2, logId_);
            }
            if (!GeneratedMessageV3.t(msgId_)) {
                GeneratedMessageV3.writeString(output, 3, msgId_);
            }
            if (!GeneratedMessageV3.t(from_)) {
                GeneratedMessageV3.writeString(output, 4, from_);
            }
            if (!GeneratedMessageV3.t(target_)) {
                GeneratedMessageV3.writeString(output, 5, target_);
            }
            if (msgType_ != MsgType.System.getNumber()) {
                output.V(6, msgType_);
            }
            if (!msg_.isEmpty()) {
                output.N(7, msg_);
            }
            if (datetime_ != 0L) {
                output.h0(8, datetime_);
            }
            if (source_ != null) {
                output.X(9, getSource());
            }
            if (reference_ != null) {
                output.X(10, getReference());
            }
            unknownFields.writeTo(output);
        }

        /**
         * Same rules as writeTo field by field, including the null checks on source_ and
         * reference_, so the size counts exactly the fields writeTo emits.
         */
        @Override
        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if (channelType_ != 0) {
                size += CodedOutputStream.l(1, channelType_);
            }
            if (logId_ != 0L) {
                size += CodedOutputStream.n(2, logId_);
            }
            if (!GeneratedMessageV3.t(msgId_)) {
                size += GeneratedMessageV3.computeStringSize(3, msgId_);
            }
            if (!GeneratedMessageV3.t(from_)) {
                size += GeneratedMessageV3.computeStringSize(4, from_);
            }
            if (!GeneratedMessageV3.t(target_)) {
                size += GeneratedMessageV3.computeStringSize(5, target_);
            }
            if (msgType_ != MsgType.System.getNumber()) {
                size += CodedOutputStream.g(6, msgType_);
            }
            if (!msg_.isEmpty()) {
                size += CodedOutputStream.d(7, msg_);
            }
            if (datetime_ != 0L) {
                size += CodedOutputStream.E(8, datetime_);
            }
            if (source_ != null) {
                size += CodedOutputStream.r(9, getSource());
            }
            if (reference_ != null) {
                size += CodedOutputStream.r(10, getReference());
            }
            size += unknownFields.getSerializedSize();
            memoizedSize = size;
            return size;
        }

        /**
         * Sub-messages compare presence first, so a message with no Source never equals one
         * holding a Source whose fields are all defaults. msg_ is compared by content through
         * ByteString.equals.
         */
        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof Message)) {
                return super.equals(obj);
            }
            final Message other = (Message) obj;
            if (channelType_ != other.channelType_) {
                return false;
            }
            if (logId_ != other.logId_) {
                return false;
            }
            if (!getMsgId().equals(other.getMsgId())) {
                return false;
            }
            if (!getFrom().equals(other.getFrom())) {
                return false;
            }
            if (!getTarget().equals(other.getTarget())) {
                return false;
            }
            if (msgType_ != other.msgType_) {
                return false;
            }
            if (!msg_.equals(other.msg_)) {
                return false;
            }
            if (datetime_ != other.datetime_) {
                return false;
            }
            if (hasSource() != other.hasSource()) {
                return false;
            }
            if (hasSource() && !getSource().equals(other.getSource())) {
                return false;
            }
            if (hasReference() != other.hasReference()) {
                return false;
            }
            if (hasReference() && !getReference().equals(other.getReference())) {
                return false;
            }
            return unknownFields.equals(other.unknownFields);
        }

        /**
         * Fields 9 and 10 join the hash only when present, matching equals, which also tells
         * absent apart from present-but-default.
         */
        @Override
        public int hashCode() {
            int hash = memoizedHashCode;
            if (hash != 0) {
                return hash;
            }
            hash = 779 + Biz.messageDescriptor.hashCode();
            hash = (hash * 37 + 1) * 53 + channelType_;
            hash = (hash * 37 + 2) * 53 + Internal.hashLong(logId_);
            hash = (hash * 37 + 3) * 53 + getMsgId().hashCode();
            hash = (hash * 37 + 4) * 53 + getFrom().hashCode();
            hash = (hash * 37 + 5) * 53 + getTarget().hashCode();
            hash = (hash * 37 + 6) * 53 + msgType_;
            hash = (hash * 37 + 7) * 53 + msg_.hashCode();
            hash = (hash * 37 + 8) * 53 + Internal.hashLong(datetime_);
            if (hasSource()) {
                hash = (hash * 37 + 9) * 53 + getSource().hashCode();
            }
            if (hasReference()) {
                hash = (hash * 37 + 10) * 53 + getReference().hashCode();
            }
            hash = hash * 29 + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        @Override
        public GeneratedMessageV3.FieldAccessorTable q() {
            GeneratedMessageV3.FieldAccessorTable table = Biz.messageFieldAccessorTable;
            table.ensureFieldAccessorsInitialized(Message.class, Builder.class);
            return table;
        }

        /**
         * Delegates to newBuilder, which gives the same result as DEFAULT_INSTANCE.toBuilder().
         */
        @Override
        public com.google.protobuf.Message.Builder newBuilderForType() {
            return newBuilder();
        }

        @Override
        public com.google.protobuf.Message.Builder newBuilderForType(GeneratedMessageV3.BuilderParent builderParent) {
            Builder builder = new Builder(builderParent);
            return builder;
        }

        @Override
        public Builder toBuilder() {
            // Default instance gives a plain new Builder; any other instance is copied through
            // mergeMessage, including its sub-messages.
            return this == Message.DEFAULT_INSTANCE ? new Builder() : new Builder()
                .mergeMessage(this);
        }

        /**
         * Staging object for Message. source and reference start as null, meaning absent, and T()
         * passes that null through, so the built message lacks them too.
         */
        public static final class Builder extends GeneratedMessageV3.Builder implements MessageOrBuilder {

            public int channelType;
            public long logId;
            public long datetime;
            public Source source;
            public Reference reference;
            public Object msgId;
            public Object from;
            public Object target;
            public int msgType;
            /**
             * Starts as ByteString.EMPTY in both constructors; mergeMessage changes it only
             * through setMsg.
             */
            public ByteString msg;

            public Builder() {
                super(null);
                msgId = "";
                from = "";
                target = "";
                msgType = 0;
                msg = ByteString.EMPTY;
            }

            public Builder(GeneratedMessageV3.BuilderParent builderParent) {
                super(builderParent);
                msgId = "";
                from = "";
                target = "";
                msgType = 0;
                msg = ByteString.EMPTY;
            }

            @Override
            public GeneratedMessageV3.Builder C_2(UnknownFieldSet unknownFields) {
                return (Builder) super.C_2(unknownFields);
            }

            @Override
            public GeneratedMessageV3.Builder F_2(Descriptors.FieldDescriptor field, Object value) {
                GeneratedMessageV3.FieldAccessorTable.b(z(), field).f(this, value);
                return this;
            }

            @Override
            public GeneratedMessageV3.Builder G_2(UnknownFieldSet unknownFields) {
                d = unknownFields;
                E();
                return this;
            }

            @Override
            public Message build() {
                final Message result = T();
                if (!result.isInitialized()) {
                    throw AbstractMessage.Builder.newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Copies all ten fields through the static setters. source and reference are passed as
             * references, so the built Message and the builder share those sub-message objects.
             */
            @Override
            public Message T() {
                Message result = new Message(this);
                Message.setChannelType(result, channelType);
                Message.setLogId(result, logId);
                Message.setMsgId(result, msgId);
                Message.setFrom(result, from);
                Message.setTarget(result, target);
                Message.setMsgType(result, msgType);
                Message.setMsg(result, msg);
                Message.setDatetime(result, datetime);
                Message.setSource(result, source);
                Message.setReference(result, reference);
                D();
                return result;
            }

            @Override
            public Builder clone() {
                return (Builder) super.clone();
            }

            /**
             * Same merge-in-finally pattern as the other builders, merging parsedMessage through
             * mergeMessage when it isn't null.
             */
            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
                Message parsedMessage = null;
                try {
                    parsedMessage = (Message) Message.parser().d(input, extensionRegistry);
                }
                catch (InvalidProtocolBufferException e) {
                    parsedMessage = (Message) e.b();
                    throw e.m();
                }
                finally {
                    if (parsedMessage != null) {
                        mergeMessage(parsedMessage);
                    }
                }
                return this;
            }

            /**
             * Scalars and strings are copied when non-default. msg is copied through setMsg unless
             * other's msg is the ByteString.EMPTY object itself. A Source or Reference present in
             * other is merged field by field into the builder's existing one, or taken as it is
             * when the builder has none: a builder Source with channelType 1 merged with one
             * holding only from keeps channelType 1 and gains that from.
             */
            public Builder mergeMessage(Message other) {
                if (other == Message.getDefaultInstance()) {
                    return this;
                }
                if (other.getChannelType() != 0) {
                    channelType = other.getChannelType();
                    E();
                }
                if (other.getLogId() != 0L) {
                    logId = other.getLogId();
                    E();
                }
                if (!other.getMsgId().isEmpty()) {
                    msgId = Message.getMsgIdOf(other);
                    E();
                }
                if (!other.getFrom().isEmpty()) {
                    from = Message.getFromOf(other);
                    E();
                }
                if (!other.getTarget().isEmpty()) {
                    target = Message.getTargetOf(other);
                    E();
                }
                if (Message.getMsgTypeOf(other) != 0) {
                    msgType = other.getMsgTypeValue();
                    E();
                }
                if (other.getMsg() != ByteString.EMPTY) {
                    setMsg(other.getMsg());
                }
                if (other.getDatetime() != 0L) {
                    datetime = other.getDatetime();
                    E();
                }
                if (other.hasSource()) {
                    Source value = other.getSource();
                    if (source != null) {
                        // newBuilderFrom copies the existing value into a new builder, then
                        // mergeSource lays other's non-default fields over it; T() finishes
                        // without the initialization check.
                        Source.Builder subBuilder = Source.newBuilderFrom(source);
                        subBuilder.mergeSource(value);
                        source = subBuilder.T();
                    } else {
                        source = value;
                    }
                    E();
                }
                if (other.hasReference()) {
                    Reference value = other.getReference();
                    if (reference != null) {
                        // Same combination for Reference: the builder's value is copied, other's
                        // non-zero topic and ref are laid over it, and T() builds the result.
                        Reference.Builder subBuilder = Reference.newBuilderFrom(reference);
                        subBuilder.mergeReference(value);
                        reference = subBuilder.T();
                    } else {
                        reference = value;
                    }
                    E();
                }
                setUnknownFieldsInternal(other.unknownFields);
                E();
                return this;
            }

            public final Builder setUnknownFieldsInternal(UnknownFieldSet unknownFields) {
                return (Builder) super.C_2(unknownFields);
            }

            @Override
            public MessageLite.Builder O(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
                mergeFrom(input, extensionRegistry);
                return this;
            }

            /**
             * Throws NullPointerException for null before assigning, then calls E() like the other
             * field updates in this builder.
             */
            public Builder setMsg(ByteString value) {
                Objects.requireNonNull(value);
                msg = value;
                E();
                return this;
            }

            @Override
            public Descriptors.Descriptor S() {
                return Biz.messageDescriptor;
            }

            @Override
            public com.google.protobuf.Message.Builder U(Descriptors.FieldDescriptor field, Object value) {
                GeneratedMessageV3.FieldAccessorTable.b(z(), field).a(this, value);
                return this;
            }

            @Override
            public com.google.protobuf.Message.Builder W(com.google.protobuf.Message other) {
                if (other instanceof Message) {
                    mergeMessage((Message) other);
                } else {
                    super.q_4(other);
                }
                return this;
            }

            @Override
            public com.google.protobuf.Message.Builder a(Descriptors.FieldDescriptor field, Object value) {
                GeneratedMessageV3.FieldAccessorTable.b(z(), field).f(this, value);
                return this;
            }

            @Override
            public com.google.protobuf.Message getDefaultInstanceForType() {
                return Message.getDefaultInstance();
            }

            @Override
            public AbstractMessageLite.Builder j(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
                mergeFrom(input, extensionRegistry);
                return this;
            }

            @Override
            public com.google.protobuf.Message.Builder m0(UnknownFieldSet unknownFields) {
                d = unknownFields;
                E();
                return this;
            }

            @Override
            public AbstractMessage.Builder n_4() {
                return clone();
            }

            @Override
            public AbstractMessage.Builder p_4(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
                mergeFrom(input, extensionRegistry);
                return this;
            }

            @Override
            public AbstractMessage.Builder q_4(com.google.protobuf.Message other) {
                if (other instanceof Message) {
                    mergeMessage((Message) other);
                } else {
                    super.q_4(other);
                }
                return this;
            }

            @Override
            public AbstractMessage.Builder t(UnknownFieldSet unknownFields) {
                return (Builder) super.C_2(unknownFields);
            }

            @Override
            public GeneratedMessageV3.Builder v_4(Descriptors.FieldDescriptor field, Object value) {
                GeneratedMessageV3.FieldAccessorTable.b(z(), field).a(this, value);
                return this;
            }

            @Override
            public GeneratedMessageV3.FieldAccessorTable z() {
                GeneratedMessageV3.FieldAccessorTable table = Biz.messageFieldAccessorTable;
                table.ensureFieldAccessorsInitialized(Message.class, Builder.class);
                return table;
            }
        }
    }

    /**
     * Message with a channel number and two optional SourceUser values, from at 2 and target at 3,
     * where null means absent.
     */
    public static final class Source extends GeneratedMessageV3 implements MessageOrBuilder {

        public static final int CHANNELTYPE_FIELD_NUMBER = 1;
        public static final int FROM_FIELD_NUMBER = 2;
        public static final int TARGET_FIELD_NUMBER = 3;
        private static final Source DEFAULT_INSTANCE = new Source();
        private static final Parser<Source> PARSER = new AbstractParser<Source>() {
            @Override
            public Source d(CodedInputStream input,
                ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new Source(input, extensionRegistry);
            }
        };
        private static final long serialVersionUID = 0L;

        /**
         * Plain int, written at field 1 unless it is 0.
         */
        private int channelType_;
        /**
         * null means absent; hasFrom tests it and getFrom substitutes the SourceUser default
         * instance.
         */
        private SourceUser from_;
        private byte memoizedIsInitialized = -1;
        private SourceUser target_;

        public Source() {
        }

        private Source(GeneratedMessageV3.Builder builder) {
            super(builder);
        }

        /**
         * Tags 18 and 0x1A are fields 2 and 3, length-delimited. As in Message, a repeated
         * occurrence is merged into the earlier SourceUser rather than replacing it, so a second
         * from carrying only a name keeps the first one's id.
         */
        private Source(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
            this();
            Objects.requireNonNull(extensionRegistry);
            final UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.g();
            boolean done = false;
            try {
                while (!done) {
                    final int tag = input.I();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 8:
                            channelType_ = input.w();
                            break;
                        case 18: {
                            SourceUser.Builder subBuilder = null;
                            if (from_ != null) {
                                subBuilder = from_.toBuilder();
                            }
                            // SourceUser.parser() is typed Parser<SourceUser>, so readMessage
                            // returns a SourceUser without a cast.
                            from_ = input.readMessage(SourceUser.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeSourceUser(from_);
                                from_ = subBuilder.T();
                            }
                            break;
                        }
                        case 0x1A: {
                            SourceUser.Builder subBuilder2 = null;
                            if (target_ != null) {
                                subBuilder2 = target_.toBuilder();
                            }
                            // Second SourceUser field, read with the same typed parser and the
                            // same merge when target_ was already set.
                            target_ = input.readMessage(SourceUser.parser(), extensionRegistry);
                            if (subBuilder2 != null) {
                                subBuilder2.mergeSourceUser(target_);
                                target_ = subBuilder2.T();
                            }
                            break;
                        }
                        default: {
                            if (!unknownFieldsBuilder.mergeFieldFrom(tag, input)) {
                                done = true;
                            }
                            break;
                        }
                    }
                }
            }
            catch (InvalidProtocolBufferException e) {
                e.setUnfinishedMessage(this);
                throw e;
            }
            catch (IOException e) {
                InvalidProtocolBufferException wrapped = new InvalidProtocolBufferException(e);
                wrapped.setUnfinishedMessage(this);
                throw wrapped;
            }
            finally {
                unknownFields = unknownFieldsBuilder.build();
            }
        }

        public static Source parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
            return Source.PARSER.c(data);
        }

        public static int setChannelType(Source instance, int value) {
            instance.channelType_ = value;
            return value;
        }

        public int getChannelType() {
            return channelType_;
        }

        public static SourceUser setFrom(Source instance, SourceUser value) {
            instance.from_ = value;
            return value;
        }

        /**
         * Tells an absent from apart from one whose id and name are both empty, which getFrom
         * alone can't do.
         */
        public boolean hasFrom() {
            return from_ != null;
        }

        public SourceUser getFrom() {
            return from_ == null ? SourceUser.getDefaultInstance() : from_;
        }

        public static SourceUser setTarget(Source instance, SourceUser value) {
            instance.target_ = value;
            return value;
        }

        public boolean hasTarget() {
            return target_ != null;
        }

        public SourceUser getTarget() {
            return target_ == null ? SourceUser.getDefaultInstance() : target_;
        }

        public static Parser parser() {
            return Source.PARSER;
        }

        /**
         * Typed counterpart of parser(); Message's parse loop passes it to readMessage.
         */
        public static Parser<Source> getParser() {
            return Source.PARSER;
        }

        @Override
        public Parser<Source> getParserForType() {
            return Source.PARSER;
        }

        @Override
        public com.google.protobuf.Message getDefaultInstanceForType() {
            return Source.DEFAULT_INSTANCE;
        }

        public static Source getDefaultInstance() {
            return Source.DEFAULT_INSTANCE;
        }

        public static Builder newBuilder() {
            return Source.DEFAULT_INSTANCE.toBuilder();
        }

        /**
         * Starts from an empty builder and merges prototype in, so fields at their defaults in
         * prototype stay at the builder's defaults; Message.Builder uses it to combine two
         * Sources.
         */
        public static Builder newBuilderFrom(Source prototype) {
            return Source.DEFAULT_INSTANCE.toBuilder().mergeSource(prototype);
        }

        @Override
        public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
            return new Source();
        }

        @Override
        public final UnknownFieldSet c() {
            return unknownFields;
        }

        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }
            memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Channel number at field 1 unless 0; each SourceUser is written only when not null, even
         * when its own fields are all empty.
         */
        @Override
        public void writeTo(CodedOutputStream output)
            throws IOException {
            if (channelType_ != 0) {
                output.V(1, channelType_);
            }
            if (from_ != null) {
                output.X(2, getFrom());
            }
            if (target_ != null) {
                output.X(3, getTarget());
            }
            unknownFields.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if (channelType_ != 0) {
                size += CodedOutputStream.l(1, channelType_);
            }
            if (from_ != null) {
                size += CodedOutputStream.r(2, getFrom());
            }
            if (target_ != null) {
                size += CodedOutputStream.r(3, getTarget());
            }
            size += unknownFields.getSerializedSize();
            memoizedSize = size;
            return size;
        }

        /**
         * Like Message.equals, compares presence of from and target before their contents, then
         * the unknown fields.
         */
        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof Source)) {
                return super.equals(obj);
            }
            final Source other = (Source) obj;
            if (channelType_ != other.channelType_) {
                return false;
            }
            if (hasFrom() != other.hasFrom()) {
                return false;
            }
            if (hasFrom() && !getFrom().equals(other.getFrom())) {
                return false;
            }
            if (hasTarget() != other.hasTarget()) {
                return false;
            }
            if (hasTarget() && !getTarget().equals(other.getTarget())) {
                return false;
            }
            return unknownFields.equals(other.unknownFields);
        }

        /**
         * from and target join the hash only when present, in line with equals.
         */
        @Override
        public int hashCode() {
            int hash = memoizedHashCode;
            if (hash != 0) {
                return hash;
            }
            hash = 779 + Biz.sourceDescriptor.hashCode();
            hash = (hash * 37 + 1) * 53 + channelType_;
            if (hasFrom()) {
                hash = (hash * 37 + 2) * 53 + getFrom().hashCode();
            }
            if (hasTarget()) {
                hash = (hash * 37 + 3) * 53 + getTarget().hashCode();
            }
            hash = hash * 29 + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        @Override
        public GeneratedMessageV3.FieldAccessorTable q() {
            GeneratedMessageV3.FieldAccessorTable table = Biz.sourceFieldAccessorTable;
            table.ensureFieldAccessorsInitialized(Source.class, Builder.class);
            return table;
        }

        @Override
        public com.google.protobuf.Message.Builder newBuilderForType() {
            return Source.DEFAULT_INSTANCE.toBuilder();
        }

        @Override
        public com.google.protobuf.Message.Builder newBuilderForType(GeneratedMessageV3.BuilderParent builderParent) {
            Builder builder = new Builder(builderParent);
            return builder;
        }

        @Override
        public Builder toBuilder() {
            return this == Source.DEFAULT_INSTANCE ? new Builder() : new Builder().mergeSource(this);
        }

        /**
         * Staging object for Source; from and target start null, meaning absent, and mergeSource
         * fills them.
         */
        public static final class Builder extends GeneratedMessageV3.Builder implements MessageOrBuilder {

            public int channelType;
            public SourceUser from;
            public SourceUser target;

            public Builder() {
                super(null);
            }

            public Builder(GeneratedMessageV3.BuilderParent builderParent) {
                super(builderParent);
            }

            @Override
            public GeneratedMessageV3.Builder C_2(UnknownFieldSet unknownFields) {
                return (Builder) super.C_2(unknownFields);
            }

            @Override
            public GeneratedMessageV3.Builder F_2(Descriptors.FieldDescriptor field, Object value) {
                GeneratedMessageV3.FieldAccessorTable.b(z(), field).f(this, value);
                return this;
            }

            @Override
            public GeneratedMessageV3.Builder G_2(UnknownFieldSet unknownFields) {
                d = unknownFields;
                E();
                return this;
            }

            @Override
            public Source build() {
                final Source result = T();
                if (!result.isInitialized()) {
                    throw AbstractMessage.Builder.newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Copies the channel number and both SourceUser references into a new Source; the
             * references are shared, not rebuilt.
             */
            @Override
            public Source T() {
                Source result = new Source(this);
                Source.setChannelType(result, channelType);
                Source.setFrom(result, from);
                Source.setTarget(result, target);
                D();
                return result;
            }

            @Override
            public Builder clone() {
                return (Builder) super.clone();
            }

            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
                Source parsedMessage = null;
                try {
                    parsedMessage = (Source) Source.parser().d(input, extensionRegistry);
                }
                catch (InvalidProtocolBufferException e) {
                    parsedMessage = (Source) e.b();
                    throw e.m();
                }
                finally {
                    if (parsedMessage != null) {
                        mergeSource(parsedMessage);
                    }
                }
                return this;
            }

            /**
             * channelType is copied when non-zero. Each present SourceUser is merged into the
             * builder's current one through SourceUser.newBuilderFrom, or stored directly when the
             * builder has none, so a merge adds to from and target without clearing what is
             * already there.
             */
            public Builder mergeSource(Source other) {
                if (other == Source.getDefaultInstance()) {
                    return this;
                }
                if (other.getChannelType() != 0) {
                    channelType = other.getChannelType();
                    E();
                }
                if (other.hasFrom()) {
                    SourceUser value = other.getFrom();
                    if (from != null) {
                        SourceUser.Builder subBuilder = SourceUser.newBuilderFrom(from);
                        subBuilder.mergeSourceUser(value);
                        from = subBuilder.T();
                    } else {
                        from = value;
                    }
                    E();
                }
                if (other.hasTarget()) {
                    SourceUser value = other.getTarget();
                    if (target != null) {
                        SourceUser.Builder subBuilder = SourceUser.newBuilderFrom(target);
                        subBuilder.mergeSourceUser(value);
                        target = subBuilder.T();
                    } else {
                        target = value;
                    }
                    E();
                }
                setUnknownFieldsInternal(other.unknownFields);
                E();
                return this;
            }

            public final Builder setUnknownFieldsInternal(UnknownFieldSet unknownFields) {
                return (Builder) super.C_2(unknownFields);
            }

            @Override
            public MessageLite.Builder O(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
                mergeFrom(input, extensionRegistry);
                return this;
            }

            @Override
            public Descriptors.Descriptor S() {
                return Biz.sourceDescriptor;
            }

            @Override
            public com.google.protobuf.Message.Builder U(Descriptors.FieldDescriptor field, Object value) {
                GeneratedMessageV3.FieldAccessorTable.b(z(), field).a(this, value);
                return this;
            }

            @Override
            public com.google.protobuf.Message.Builder W(com.google.protobuf.Message other) {
                if (other instanceof Source) {
                    mergeSource((Source) other);
                } else {
                    super.q_4(other);
                }
                return this;
            }

            @Override
            public com.google.protobuf.Message.Builder a(Descriptors.FieldDescriptor field, Object value) {
                GeneratedMessageV3.FieldAccessorTable.b(z(), field).f(this, value);
                return this;
            }

            @Override
            public com.google.protobuf.Message getDefaultInstanceForType() {
                return Source.getDefaultInstance();
            }

            @Override
            public AbstractMessageLite.Builder j(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
                mergeFrom(input, extensionRegistry);
                return this;
            }

            @Override
            public com.google.protobuf.Message.Builder m0(UnknownFieldSet unknownFields) {
                d = unknownFields;
                E();
                return this;
            }

            @Override
            public AbstractMessage.Builder n_4() {
                return clone();
            }

            @Override
            public AbstractMessage.Builder p_4(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
                mergeFrom(input, extensionRegistry);
                return this;
            }

            @Override
            public AbstractMessage.Builder q_4(com.google.protobuf.Message other) {
                if (other instanceof Source) {
                    mergeSource((Source) other);
                } else {
                    super.q_4(other);
                }
                return this;
            }

            @Override
            public AbstractMessage.Builder t(UnknownFieldSet unknownFields) {
                return (Builder) super.C_2(unknownFields);
            }

            @Override
            public GeneratedMessageV3.Builder v_4(Descriptors.FieldDescriptor field, Object value) {
                GeneratedMessageV3.FieldAccessorTable.b(z(), field).a(this, value);
                return this;
            }

            @Override
            public GeneratedMessageV3.FieldAccessorTable z() {
                GeneratedMessageV3.FieldAccessorTable table = Biz.sourceFieldAccessorTable;
                table.ensureFieldAccessorsInitialized(Source.class, Builder.class);
                return table;
            }
        }
    }

    /**
     * Message with two strings, id at 1 and name at 2, stored as String or ByteString with the
     * same lazy conversion as the other string fields.
     */
    public static final class SourceUser extends GeneratedMessageV3 implements MessageOrBuilder {

        public static final int ID_FIELD_NUMBER = 1;
        public static final int NAME_FIELD_NUMBER = 2;
        private static final SourceUser DEFAULT_INSTANCE = new SourceUser();
        private static final Parser<SourceUser> PARSER = new AbstractParser<SourceUser>() {
            @Override
            public SourceUser d(CodedInputStream input,
                ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new SourceUser(input, extensionRegistry);
            }
        };
        private static final long serialVersionUID = 0L;

        private volatile Object id_;
        private byte memoizedIsInitialized = -1;
        private volatile Object name_;

        public SourceUser() {
            this.id_ = "";
            this.name_ = "";
        }

        private SourceUser(GeneratedMessageV3.Builder builder) {
            super(builder);
        }

        /**
         * Tags 10 and 18 are fields 1 and 2, both length-delimited (1 << 3 | 2 and 2 << 3 | 2);
         * any other tag is kept as an unknown field.
         */
        private SourceUser(CodedInputStream input,
            ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            Objects.requireNonNull(extensionRegistry);
            final UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.g();
            boolean done = false;
            try {
                while (!done) {
                    final int tag = input.I();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 10:
                            id_ = input.H();
                            break;
                        case 18:
                            name_ = input.H();
                            break;
                        default: {
                            if (!unknownFieldsBuilder.mergeFieldFrom(tag, input)) {
                                done = true;
                            }
                            break;
                        }
                    }
                }
            }
            catch (InvalidProtocolBufferException e) {
                e.setUnfinishedMessage(this);
                throw e;
            }
            catch (IOException e) {
                InvalidProtocolBufferException wrapped = new InvalidProtocolBufferException(e);
                wrapped.setUnfinishedMessage(this);
                throw wrapped;
            }
            finally {
                unknownFields = unknownFieldsBuilder.build();
            }
        }

        public static SourceUser parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
            return SourceUser.PARSER.c(data);
        }

        public static Object getIdOf(SourceUser instance) {
            return instance.id_;
        }

        public static Object setId(SourceUser instance, Object ref) {
            instance.id_ = ref;
            return ref;
        }

        public static Object getNameOf(SourceUser instance) {
            return instance.name_;
        }

        public static Object setName(SourceUser instance, Object ref) {
            instance.name_ = ref;
            return ref;
        }

        /**
         * Converts a wire ByteString to a String with bs.y() on first read and stores it back in
         * id_, so later calls take the String branch.
         */
        public String getId() {
            final Object ref = id_;
            if (ref instanceof String) {
                return (String) ref;
            }
            final ByteString bs = (ByteString) ref;
            final String s = bs.y();
            id_ = s;
            return s;
        }

        public String getName() {
            final Object ref = name_;
            if (ref instanceof String) {
                return (String) ref;
            }
            final ByteString bs = (ByteString) ref;
            final String s = bs.y();
            name_ = s;
            return s;
        }

        /**
         * Typed accessor used by Source's parsing constructor with readMessage.
         */
        public static Parser<SourceUser> parser() {
            return SourceUser.PARSER;
        }

        /**
         * Raw-typed counterpart of parser(); Builder.mergeFrom casts its result back to
         * SourceUser.
         */
        public static Parser getParser() {
            return SourceUser.PARSER;
        }

        @Override
        public Parser<SourceUser> getParserForType() {
            return SourceUser.PARSER;
        }

        @Override
        public com.google.protobuf.Message getDefaultInstanceForType() {
            return SourceUser.DEFAULT_INSTANCE;
        }

        public static SourceUser getDefaultInstance() {
            return SourceUser.DEFAULT_INSTANCE;
        }

        public static Builder newBuilder() {
            return SourceUser.DEFAULT_INSTANCE.toBuilder();
        }

        /**
         * Empty builder with prototype merged in; Source.Builder uses it to combine the old and
         * new from or target values.
         */
        public static Builder newBuilderFrom(SourceUser prototype) {
            return SourceUser.DEFAULT_INSTANCE.toBuilder().mergeSourceUser(prototype);
        }

        @Override
        public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
            return new SourceUser();
        }

        @Override
        public final UnknownFieldSet c() {
            return unknownFields;
        }

        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }
            memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Each string is written only when GeneratedMessageV3.t returns false for it, so a
         * SourceUser with both strings empty writes only its unknown fields.
         */
        @Override
        public void writeTo(CodedOutputStream output)
            throws IOException {
            if (!GeneratedMessageV3.t(id_)) {
                GeneratedMessageV3.writeString(output, 1, id_);
            }
            if (!GeneratedMessageV3.t(name_)) {
                GeneratedMessageV3.writeString(output, 2, name_);
            }
            unknownFields.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if (!GeneratedMessageV3.t(id_)) {
                size += GeneratedMessageV3.computeStringSize(1, id_);
            }
            if (!GeneratedMessageV3.t(name_)) {
                size += GeneratedMessageV3.computeStringSize(2, name_);
            }
            size += unknownFields.getSerializedSize();
            memoizedSize = size;
            return size;
        }

        /**
         * Both strings are compared through their getters, which convert any ByteString first,
         * then the unknown fields.
         */
        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof SourceUser)) {
                return super.equals(obj);
            }
            final SourceUser other = (SourceUser) obj;
            if (!getId().equals(other.getId())) {
                return false;
            }
            if (!getName().equals(other.getName())) {
                return false;
            }
            return unknownFields.equals(other.unknownFields);
        }

        @Override
        public int hashCode() {
            int hash = memoizedHashCode;
            if (hash != 0) {
                return hash;
            }
            hash = 779 + Biz.sourceUserDescriptor.hashCode();
            hash = (hash * 37 + 1) * 53 + getId().hashCode();
            hash = (hash * 37 + 2) * 53 + getName().hashCode();
            hash = hash * 29 + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        @Override
        public GeneratedMessageV3.FieldAccessorTable q() {
            GeneratedMessageV3.FieldAccessorTable table = Biz.sourceUserFieldAccessorTable;
            table.ensureFieldAccessorsInitialized(SourceUser.class, Builder.class);
            return table;
        }

        @Override
        public com.google.protobuf.Message.Builder newBuilderForType() {
            return newBuilder();
        }

        @Override
        public com.google.protobuf.Message.Builder newBuilderForType(GeneratedMessageV3.BuilderParent builderParent) {
            Builder builder = new Builder(builderParent);
            return builder;
        }

        @Override
        public Builder toBuilder() {
            return this == SourceUser.DEFAULT_INSTANCE ? new Builder() : new Builder()
                .mergeSourceUser(this);
        }

        public static final class Builder extends GeneratedMessageV3.Builder implements MessageOrBuilder {

            public Object id;
            public Object name;

            public Builder() {
                super(null);
                id = "";
                name = "";
            }

            public Builder(GeneratedMessageV3.BuilderParent builderParent) {
                super(builderParent);
                id = "";
                name = "";
            }

            @Override
            public GeneratedMessageV3.Builder C_2(UnknownFieldSet unknownFields) {
                return (Builder) super.C_2(unknownFields);
            }

            @Override
            public GeneratedMessageV3.Builder F_2(Descriptors.FieldDescriptor field, Object value) {
                GeneratedMessageV3.FieldAccessorTable.b(z(), field).f(this, value);
                return this;
            }

            @Override
            public GeneratedMessageV3.Builder G_2(UnknownFieldSet unknownFields) {
                d = unknownFields;
                E();
                return this;
            }

            @Override
            public SourceUser build() {
                final SourceUser result = T();
                if (!result.isInitialized()) {
                    throw AbstractMessage.Builder.newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Copies id and name into a new SourceUser by reference, then runs D().
             */
            @Override
            public SourceUser T() {
                SourceUser result = new SourceUser(this);
                SourceUser.setId(result, id);
                SourceUser.setName(result, name);
                D();
                return result;
            }

            @Override
            public Builder clone() {
                return (Builder) super.clone();
            }

            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
                SourceUser parsedMessage = null;
                try {
                    parsedMessage = (SourceUser) SourceUser.getParser().d(input, extensionRegistry);
                }
                catch (InvalidProtocolBufferException e) {
                    parsedMessage = (SourceUser) e.b();
                    throw e.m();
                }
                finally {
                    if (parsedMessage != null) {
                        mergeSourceUser(parsedMessage);
                    }
                }
                return this;
            }

            /**
             * A non-empty id or name replaces the builder's; an empty one leaves the builder's
             * value alone. Merging id "a" into a builder holding id "b" and name "n" gives id "a"
             * and name "n". Each test calls the getter first, so the raw reader then returns the
             * converted String.
             */
            public Builder mergeSourceUser(SourceUser other) {
                if (other == SourceUser.getDefaultInstance()) {
                    return this;
                }
                if (!other.getId().isEmpty()) {
                    id = SourceUser.getIdOf(other);
                    E();
                }
                if (!other.getName().isEmpty()) {
                    name = SourceUser.getNameOf(other);
                    E();
                }
                setUnknownFieldsInternal(other.unknownFields);
                E();
                return this;
            }

            public final Builder setUnknownFieldsInternal(UnknownFieldSet unknownFields) {
                return (Builder) super.C_2(unknownFields);
            }

            @Override
            public MessageLite.Builder O(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
                mergeFrom(input, extensionRegistry);
                return this;
            }

            @Override
            public Descriptors.Descriptor S() {
                return Biz.sourceUserDescriptor;
            }

            @Override
            public com.google.protobuf.Message.Builder U(Descriptors.FieldDescriptor field, Object value) {
                GeneratedMessageV3.FieldAccessorTable.b(z(), field).a(this, value);
                return this;
            }

            @Override
            public com.google.protobuf.Message.Builder W(com.google.protobuf.Message other) {
                if (other instanceof SourceUser) {
                    mergeSourceUser((SourceUser) other);
                } else {
                    super.q_4(other);
                }
                return this;
            }

            @Override
            public com.google.protobuf.Message.Builder a(Descriptors.FieldDescriptor field, Object value) {
                GeneratedMessageV3.FieldAccessorTable.b(z(), field).f(this, value);
                return this;
            }

            @Override
            public com.google.protobuf.Message getDefaultInstanceForType() {
                return SourceUser.getDefaultInstance();
            }

            @Override
            public AbstractMessageLite.Builder j(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
                mergeFrom(input, extensionRegistry);
                return this;
            }

            @Override
            public com.google.protobuf.Message.Builder m0(UnknownFieldSet unknownFields) {
                d = unknownFields;
                E();
                return this;
            }

            @Override
            public AbstractMessage.Builder n_4() {
                return clone();
            }

            @Override
            public AbstractMessage.Builder p_4(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
                mergeFrom(input, extensionRegistry);
                return this;
            }

            @Override
            public AbstractMessage.Builder q_4(com.google.protobuf.Message other) {
                if (other instanceof SourceUser) {
                    mergeSourceUser((SourceUser) other);
                } else {
                    super.q_4(other);
                }
                return this;
            }

            @Override
            public AbstractMessage.Builder t(UnknownFieldSet unknownFields) {
                return (Builder) super.C_2(unknownFields);
            }

            @Override
            public GeneratedMessageV3.Builder v_4(Descriptors.FieldDescriptor field, Object value) {
                GeneratedMessageV3.FieldAccessorTable.b(z(), field).a(this, value);
                return this;
            }

            @Override
            public GeneratedMessageV3.FieldAccessorTable z() {
                GeneratedMessageV3.FieldAccessorTable table = Biz.sourceUserFieldAccessorTable;
                table.ensureFieldAccessorsInitialized(SourceUser.class, Builder.class);
                return table;
            }
        }
    }

    /**
     * Message with two long fields, topic at 1 and ref at 2, both left off the wire at 0.
     */
    public static final class Reference extends GeneratedMessageV3 implements MessageOrBuilder {

        public static final int TOPIC_FIELD_NUMBER = 1;
        public static final int REF_FIELD_NUMBER = 2;
        private static final Reference DEFAULT_INSTANCE = new Reference();
        private static final Parser<Reference> PARSER = new AbstractParser<Reference>() {
            @Override
            public Reference d(CodedInputStream input,
                ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new Reference(input, extensionRegistry);
            }
        };
        private static final long serialVersionUID = 0L;

        private byte memoizedIsInitialized = -1;

        /**
         * Both longs start at Java's default 0, the value writeTo skips.
         */
        private long ref_;
        private long topic_;

        public Reference() {
        }

        private Reference(GeneratedMessageV3.Builder builder) {
            super(builder);
        }

        /**
         * Tags 8 and 16 are fields 1 and 2 as varints; any other tag is kept as an unknown field.
         */
        private Reference(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
            this();
            Objects.requireNonNull(extensionRegistry);
            final UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.g();
            boolean done = false;
            try {
                while (!done) {
                    final int tag = input.I();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 8:
                            topic_ = input.x();
                            break;
                        case 16:
                            ref_ = input.x();
                            break;
                        default: {
                            if (!unknownFieldsBuilder.mergeFieldFrom(tag, input)) {
                                done = true;
                            }
                            break;
                        }
                    }
                }
            }
            catch (InvalidProtocolBufferException e) {
                e.setUnfinishedMessage(this);
                throw e;
            }
            catch (IOException e) {
                InvalidProtocolBufferException wrapped = new InvalidProtocolBufferException(e);
                wrapped.setUnfinishedMessage(this);
                throw wrapped;
            }
            finally {
                unknownFields = unknownFieldsBuilder.build();
            }
        }

        /**
         * Also used by Message.getReference in place of a null reference_, which is why this
         * instance has to keep its defaults.
         */
        public static Reference getDefaultInstance() {
            return Reference.DEFAULT_INSTANCE;
        }

        public static Reference parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
            return Reference.PARSER.c(data);
        }

        public static long setTopic(Reference instance, long value) {
            instance.topic_ = value;
            return value;
        }

        public long getTopic() {
            return topic_;
        }

        public static long setRef(Reference instance, long value) {
            instance.ref_ = value;
            return value;
        }

        public long getRef() {
            return ref_;
        }

        public static Parser parser() {
            return Reference.PARSER;
        }

        public static Parser<Reference> getParser() {
            return Reference.PARSER;
        }

        @Override
        public Parser<Reference> getParserForType() {
            return Reference.PARSER;
        }

        @Override
        public com.google.protobuf.Message getDefaultInstanceForType() {
            return Reference.DEFAULT_INSTANCE;
        }

        public static Builder newBuilder() {
            return Reference.DEFAULT_INSTANCE.toBuilder();
        }

        /**
         * Empty builder with prototype merged in; Message.Builder uses it to combine two Reference
         * values.
         */
        public static Builder newBuilderFrom(Reference prototype) {
            return Reference.DEFAULT_INSTANCE.toBuilder().mergeReference(prototype);
        }

        @Override
        public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
            return new Reference();
        }

        @Override
        public final UnknownFieldSet c() {
            return unknownFields;
        }

        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }
            memoizedIsInitialized = 1;
            return true;
        }

        /**
         * A Reference with topic 0 and ref 0 writes only its unknown fields, yet Message still
         * emits field 10 for it whenever its reference_ is not null.
         */
        @Override
        public void writeTo(CodedOutputStream output)
            throws IOException {
            if (topic_ != 0L) {
                output.h0(1, topic_);
            }
            if (ref_ != 0L) {
                output.h0(2, ref_);
            }
            unknownFields.writeTo(output);
        }

        /**
         * Same skip-at-zero rules as writeTo, cached in memoizedSize with -1 meaning not yet
         * computed.
         */
        @Override
        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if (topic_ != 0L) {
                size += CodedOutputStream.n(1, topic_);
            }
            if (ref_ != 0L) {
                size += CodedOutputStream.n(2, ref_);
            }
            size += unknownFields.getSerializedSize();
            memoizedSize = size;
            return size;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof Reference)) {
                return super.equals(obj);
            }
            final Reference other = (Reference) obj;
            if (topic_ != other.topic_) {
                return false;
            }
            if (ref_ != other.ref_) {
                return false;
            }
            return unknownFields.equals(other.unknownFields);
        }

        @Override
        public int hashCode() {
            int hash = memoizedHashCode;
            if (hash != 0) {
                return hash;
            }
            // Folds each long with Internal.hashLong, so topic 1 adds (hash * 37 + 1) * 53 + 1 and
            // a topic of 2^32 + 1 adds the same as 0 would.
            hash = 779 + Biz.referenceDescriptor.hashCode();
            hash = (hash * 37 + 1) * 53 + Internal.hashLong(topic_);
            hash = (hash * 37 + 2) * 53 + Internal.hashLong(ref_);
            hash = hash * 29 + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        @Override
        public GeneratedMessageV3.FieldAccessorTable q() {
            GeneratedMessageV3.FieldAccessorTable table = Biz.referenceFieldAccessorTable;
            table.ensureFieldAccessorsInitialized(Reference.class, Builder.class);
            return table;
        }

        @Override
        public com.google.protobuf.Message.Builder newBuilderForType() {
            return Reference.DEFAULT_INSTANCE.toBuilder();
        }

        @Override
        public com.google.protobuf.Message.Builder newBuilderForType(GeneratedMessageV3.BuilderParent builderParent) {
            Builder builder = new Builder(builderParent);
            return builder;
        }

        @Override
        public Builder toBuilder() {
            return this == Reference.DEFAULT_INSTANCE ? new Builder() : new Builder()
                .mergeReference(this);
        }

        public static final class Builder extends GeneratedMessageV3.Builder implements MessageOrBuilder {

            public long topic;
            public long ref;

            public Builder() {
                super(null);
            }

            public Builder(GeneratedMessageV3.BuilderParent builderParent) {
                super(builderParent);
            }

            @Override
            public GeneratedMessageV3.Builder C_2(UnknownFieldSet unknownFields) {
                return (Builder) super.C_2(unknownFields);
            }

            @Override
            public GeneratedMessageV3.Builder F_2(Descriptors.FieldDescriptor field, Object value) {
                GeneratedMessageV3.FieldAccessorTable.b(z(), field).f(this, value);
                return this;
            }

            @Override
            public GeneratedMessageV3.Builder G_2(UnknownFieldSet unknownFields) {
                d = unknownFields;
                E();
                return this;
            }

            @Override
            public Reference build() {
                final Reference result = T();
                if (!result.isInitialized()) {
                    throw AbstractMessage.Builder.newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Copies topic and ref into a new Reference by value, then runs D().
             */
            @Override
            public Reference T() {
                Reference result = new Reference(this);
                Reference.setTopic(result, topic);
                Reference.setRef(result, ref);
                D();
                return result;
            }

            @Override
            public Builder clone() {
                return (Builder) super.clone();
            }

            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
                Reference parsedMessage = null;
                try {
                    parsedMessage = (Reference) Reference.parser().d(input, extensionRegistry);
                }
                catch (InvalidProtocolBufferException e) {
                    parsedMessage = (Reference) e.b();
                    throw e.m();
                }
                finally {
                    if (parsedMessage != null) {
                        mergeReference(parsedMessage);
                    }
                }
                return this;
            }

            /**
             * A topic or ref of 0 in other never clears the builder's value, so this merge cannot
             * set either field back to 0; only non-zero values are copied.
             */
            public Builder mergeReference(Reference other) {
                if (other == Reference.getDefaultInstance()) {
                    return this;
                }
                if (other.getTopic() != 0L) {
                    topic = other.getTopic();
                    E();
                }
                if (other.getRef() != 0L) {
                    ref = other.getRef();
                    E();
                }
                setUnknownFieldsInternal(other.unknownFields);
                E();
                return this;
            }

            public final Builder setUnknownFieldsInternal(UnknownFieldSet unknownFields) {
                return (Builder) super.C_2(unknownFields);
            }

            @Override
            public MessageLite.Builder O(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
                mergeFrom(input, extensionRegistry);
                return this;
            }

            @Override
            public Descriptors.Descriptor S() {
                return Biz.referenceDescriptor;
            }

            @Override
            public com.google.protobuf.Message.Builder U(Descriptors.FieldDescriptor field, Object value) {
                GeneratedMessageV3.FieldAccessorTable.b(z(), field).a(this, value);
                return this;
            }

            @Override
            public com.google.protobuf.Message.Builder W(com.google.protobuf.Message other) {
                if (other instanceof Reference) {
                    mergeReference((Reference) other);
                } else {
                    super.q_4(other);
                }
                return this;
            }

            @Override
            public com.google.protobuf.Message.Builder a(Descriptors.FieldDescriptor field, Object value) {
                GeneratedMessageV3.FieldAccessorTable.b(z(), field).f(this, value);
                return this;
            }

            @Override
            public com.google.protobuf.Message getDefaultInstanceForType() {
                return Reference.getDefaultInstance();
            }

            @Override
            public AbstractMessageLite.Builder j(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
                mergeFrom(input, extensionRegistry);
                return this;
            }

            @Override
            public com.google.protobuf.Message.Builder m0(UnknownFieldSet unknownFields) {
                d = unknownFields;
                E();
                return this;
            }

            @Override
            public AbstractMessage.Builder n_4() {
                return clone();
            }

            @Override
            public AbstractMessage.Builder p_4(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
                mergeFrom(input, extensionRegistry);
                return this;
            }

            @Override
            public AbstractMessage.Builder q_4(com.google.protobuf.Message other) {
                if (other instanceof Reference) {
                    mergeReference((Reference) other);
                } else {
                    super.q_4(other);
                }
                return this;
            }

            @Override
            public AbstractMessage.Builder t(UnknownFieldSet unknownFields) {
                return (Builder) super.C_2(unknownFields);
            }

            @Override
            public GeneratedMessageV3.Builder v_4(Descriptors.FieldDescriptor field, Object value) {
                GeneratedMessageV3.FieldAccessorTable.b(z(), field).a(this, value);
                return this;
            }

            @Override
            public GeneratedMessageV3.FieldAccessorTable z() {
                GeneratedMessageV3.FieldAccessorTable table = Biz.referenceFieldAccessorTable;
                table.ensureFieldAccessorsInitialized(Reference.class, Builder.class);
                return table;
            }
        }
    }

    /**
     * Enum for the raw device numbers stored in AuthExt and AuthReply. Android is 0, the value
     * both messages leave off the wire, and UNRECOGNIZED's -1 is only a placeholder.
     */
    public enum Platform implements Internal.EnumLite {
        Android(0),
        iOS(0x1),
        Windows(0x2),
        Linux(0x3),
        MacOS(0x4),
        UNRECOGNIZED(-0x1);

        public static final int Android_VALUE = 0;
        public static final int iOS_VALUE = 0x1;
        public static final int Windows_VALUE = 0x2;
        public static final int Linux_VALUE = 0x3;
        public static final int MacOS_VALUE = 0x4;
        /**
         * Lookup object that delegates to forNumber, so it also returns null for numbers without a
         * constant.
         */
        private static final Internal.EnumLiteMap<Platform> internalValueMap = new Internal.EnumLiteMap<Platform>() {
            @Override
            public Platform findValueByNumber(int number) {
                return Platform.forNumber(number);
            }
        };
        private static final Platform[] VALUES = values();
        private final int value;

        Platform(int value) {
            this.value = value;
        }

        /**
         * Returns null, not UNRECOGNIZED, for numbers without a constant, such as 5 or -1;
         * AuthExt.getDevice is the caller that turns that null into UNRECOGNIZED.
         */
        public static Platform forNumber(int value) {
            switch (value) {
                case 0:
                    return Android;
                case 0x1:
                    return iOS;
                case 0x2:
                    return Windows;
                case 0x3:
                    return Linux;
                case 0x4:
                    return MacOS;
                default:
                    return null;
            }
        }

        /**
         * Throws for UNRECOGNIZED, so the placeholder can't be written out as -1.
         */
        @Override
        public final int getNumber() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                    "Can't get the number of an unknown enum value.");
            }
            return value;
        }
    }

    /**
     * Three named channel numbers plus the UNRECOGNIZED placeholder. The channelType fields in
     * Message and Source are plain ints, so turning them into this enum is left to the caller
     * through forNumber.
     */
    public enum ChannelType implements Internal.EnumLite {
        message(0),
        messageReply(0x1),
        signaling(0x2),
        UNRECOGNIZED(-0x1);

        public static final int message_VALUE = 0;
        public static final int messageReply_VALUE = 0x1;
        public static final int signaling_VALUE = 0x2;
        private static final Internal.EnumLiteMap<ChannelType> internalValueMap = new Internal.EnumLiteMap<ChannelType>() {
            @Override
            public ChannelType findValueByNumber(int number) {
                return ChannelType.forNumber(number);
            }
        };
        private static final ChannelType[] VALUES = values();
        private final int value;

        ChannelType(int value) {
            this.value = value;
        }

        /**
         * 0, 1 and 2 map to their constants; anything else, including -1, returns null.
         */
        public static ChannelType forNumber(int value) {
            switch (value) {
                case 0:
                    return message;
                case 0x1:
                    return messageReply;
                case 0x2:
                    return signaling;
                default:
                    return null;
            }
        }

        @Override
        public final int getNumber() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                    "Can't get the number of an unknown enum value.");
            }
            return value;
        }
    }

    /**
     * Fifteen numbered kinds, 0 to 14, matched by Message.getMsgType; System (0) is the default
     * that Message.writeTo omits.
     */
    public enum MsgType implements Internal.EnumLite {
        System(0),
        Text(0x1),
        Audio(0x2),
        Image(0x3),
        Video(0x4),
        File(0x5),
        Card(0x6),
        Notification(0x7),
        Forward(0x8),
        RTCCall(0x9),
        Transfer(0xA),
        Receipt(0xB),
        RedPacket(0xC),
        ContactCard(0xD),
        RedPacket2(0xE),
        UNRECOGNIZED(-0x1);

        public static final int System_VALUE = 0;
        public static final int Text_VALUE = 0x1;
        public static final int Audio_VALUE = 0x2;
        public static final int Image_VALUE = 0x3;
        public static final int Video_VALUE = 0x4;
        public static final int File_VALUE = 0x5;
        public static final int Card_VALUE = 0x6;
        public static final int Notification_VALUE = 0x7;
        public static final int Forward_VALUE = 0x8;
        public static final int RTCCall_VALUE = 0x9;
        public static final int Transfer_VALUE = 0xA;
        public static final int Receipt_VALUE = 0xB;
        public static final int RedPacket_VALUE = 0xC;
        public static final int ContactCard_VALUE = 0xD;
        public static final int RedPacket2_VALUE = 0xE;
        /**
         * Lookup object that delegates to forNumber, returning null for numbers outside 0 to 14.
         */
        private static final Internal.EnumLiteMap<MsgType> internalValueMap = new Internal.EnumLiteMap<MsgType>() {
            @Override
            public MsgType findValueByNumber(int number) {
                return MsgType.forNumber(number);
            }
        };
        private static final MsgType[] VALUES = values();
        private final int value;

        MsgType(int value) {
            this.value = value;
        }

        /**
         * A contiguous switch over 0 to 14; 15 and above, or any negative number, returns null.
         */
        public static MsgType forNumber(int value) {
            switch (value) {
                case 0:
                    return System;
                case 0x1:
                    return Text;
                case 0x2:
                    return Audio;
                case 0x3:
                    return Image;
                case 0x4:
                    return Video;
                case 0x5:
                    return File;
                case 0x6:
                    return Card;
                case 0x7:
                    return Notification;
                case 0x8:
                    return Forward;
                case 0x9:
                    return RTCCall;
                case 0xA:
                    return Transfer;
                case 0xB:
                    return Receipt;
                case 0xC:
                    return RedPacket;
                case 0xD:
                    return ContactCard;
                case 0xE:
                    return RedPacket2;
                default:
                    return null;
            }
        }

        /**
         * Throws for UNRECOGNIZED; every other constant returns the number given in its
         * declaration.
         */
        @Override
        public final int getNumber() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                    "Can't get the number of an unknown enum value.");
            }
            return value;
        }
    }
}
