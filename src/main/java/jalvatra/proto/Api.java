/*
 * Defines a protobuf message type with an int Event field (number 1) and a bytes Body field
 * (number 2), together with its parser and builder. Api's static block builds the file descriptor,
 * picks the message descriptor and builds the field accessor table that Proto and Proto.Builder
 * both fetch through q() and z(). Messages come either from PARSER, which runs the stream
 * constructor, or from Builder, whose T() copies event_ and body_ into a fresh Proto.
 * Serialization skips a field holding 0 or an empty body, and getSerializedSize and hashCode cache
 * their results in inherited memo fields.
 */
package jalvatra.proto;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.util.Objects;

public final class Api {
   public static final Descriptors.Descriptor descriptor;
   public static Descriptors.FileDescriptor fileDescriptor;
   public static final GeneratedMessageV3.FieldAccessorTable fieldAccessorTable;

   static {
      Descriptors.FileDescriptor file = fileDescriptor = Descriptors.FileDescriptor.k(new String[] { "" }, new Descriptors.FileDescriptor[0]);
      // The message descriptor is element 0 of the list returned by the file descriptor, so the
      // file must declare at least one message type; hashCode and the Builder's S() read it later.
      descriptor = (Descriptors.Descriptor) file.h().get(0);
      // The names follow field order, Event for field 1 and Body for field 2, and the accessor
      // table built from them serves the reflective setters in Builder.
      String[] fieldNames = new String[] { "Event", "Body" };
      fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(descriptor, fieldNames);
   }

   public static final class Proto extends GeneratedMessageV3 implements MessageOrBuilder {
      private static final long serialVersionUID = 0L;
      public static final int EVENT_FIELD_NUMBER;
      /**
       * Stays 0 unless field 1 is read or set; 0 is treated as absent and is not written.
       */
      private int event_;
      public static final int BODY_FIELD_NUMBER = 2;
      /**
       * Starts as ByteString.EMPTY; an empty body is treated as absent and is not written.
       */
      private ByteString body_;
      /**
       * -1 means not yet computed; isInitialized stores 1 on its first call.
       */
      private byte memoizedIsInitialized;
      private static final Proto DEFAULT_INSTANCE;
      private static final Parser<Proto> PARSER;

      public Proto(GeneratedMessageV3.Builder builder) {
         super(builder);
         this.memoizedIsInitialized = -1;
      }

      static {
         EVENT_FIELD_NUMBER = 1;
         // DEFAULT_INSTANCE is built with event 0 and an empty body, and toBuilder, mergeFrom and
         // getDefaultInstanceForType compare against or return this same object.
         DEFAULT_INSTANCE = new Proto();
         PARSER = new AbstractParser() {
            @Override
            public Object d(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
               // Every message this parser yields goes through the stream constructor below, so it
               // shares that constructor's tag handling.
               return new Proto(input, extensionRegistry);
            }
         };
      }

      public static Proto getDefaultInstance() {
         return DEFAULT_INSTANCE;
      }

      public static Parser<Proto> parser() {
         return PARSER;
      }

      public Proto() {
         this.memoizedIsInitialized = -1;
         this.body_ = ByteString.EMPTY;
      }

      @Override
      public final UnknownFieldSet c() {
         return unknownFields;
      }

      public Proto(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         this();
         // A null registry is rejected with NullPointerException before any byte is read.
         if (extensionRegistry == null) {
            throw new NullPointerException();
         } else {
            boolean done = false;
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.g();

            try {
               while (!done) {
                  // Each tag packs field number and wire type as number * 8 + type, so 8 is field
                  // 1 with type 0 and 18 is field 2 with type 2; tag 0 marks the end of input.
                  int tag = input.I();
                  if (tag == 0) {
                     done = true;
                  } else if (tag == 8) {
                     // field 1, varint
                     this.event_ = input.w();
                  } else if (tag == 18) {
                     // field 2, length-delimited
                     this.body_ = input.p();
                  } else if (!unknownFields.j(tag, input)) {
                     // Any other tag goes to the unknown-field builder, and a false result from
                     // that call ends the loop just as tag 0 does.
                     done = true;
                  }
               }
            } catch (InvalidProtocolBufferException e) {
               // Both failure paths pass this partly filled message to the exception before
               // throwing; an IOException is wrapped so callers only ever see
               // InvalidProtocolBufferException.
               e.k(this);
               throw e;
            } catch (IOException e) {
               InvalidProtocolBufferException wrapped = new InvalidProtocolBufferException(e);
               wrapped.k(this);
               throw wrapped;
            } finally {
               // Runs on success and failure alike, so unknown fields read before an error stay on
               // the message.
               this.unknownFields = unknownFields.build();
            }
         }
      }

      @Override
      public GeneratedMessageV3.FieldAccessorTable q() {
         // Both this and Builder.z() return the shared static table from Api after calling c with
         // the Proto and Builder classes.
         GeneratedMessageV3.FieldAccessorTable table = Api.fieldAccessorTable;
         table.c(Proto.class, Proto.Builder.class);
         return table;
      }

      public int getEvent() {
         return this.event_;
      }

      public ByteString getBody() {
         return this.body_;
      }

      @Override
      public final boolean isInitialized() {
         // No branch stores 0, so the first call sets the memo to 1 and every call returns true.
         byte isInitialized = this.memoizedIsInitialized;
         if (isInitialized == 1) {
            return true;
         } else if (isInitialized == 0) {
            return false;
         } else {
            this.memoizedIsInitialized = 1;
            return true;
         }
      }

      @Override
      public void writeTo(CodedOutputStream output) throws IOException {
         // Fields at their default, event 0 or an empty body, are left out; unknown fields are
         // written last, after field 2.
         if (this.event_ != 0) {
            output.V(1, this.event_);
         }

         if (!this.body_.isEmpty()) {
            output.N(2, this.body_);
         }

         this.unknownFields.writeTo(output);
      }

      @Override
      public int getSerializedSize() {
         // memoizedSize is -1 until first computed; the sum counts exactly the fields writeTo
         // emits, so the conditions in both methods must change together.
         int size = this.memoizedSize;
         if (size != -1) {
            return size;
         } else {
            size = 0;
            if (this.event_ != 0) {
               size += CodedOutputStream.l(1, this.event_);
            }

            if (!this.body_.isEmpty()) {
               size += CodedOutputStream.d(2, this.body_);
            }

            size += this.unknownFields.getSerializedSize();
            this.memoizedSize = size;
            return size;
         }
      }

      @Override
      public boolean equals(Object obj) {
         // A non-Proto argument falls back to the superclass comparison; two Protos are equal when
         // event, body and unknown fields all match.
         if (obj == this) {
            return true;
         } else if (!(obj instanceof Proto)) {
            return super.equals(obj);
         } else {
            Proto other = (Proto)obj;
            if (this.getEvent() != other.getEvent()) {
               return false;
            } else if (!this.getBody().equals(other.getBody())) {
               return false;
            } else if (!this.unknownFields.equals(other.unknownFields)) {
               return false;
            } else {
               return true;
            }
         }
      }

      @Override
      public int hashCode() {
         // 0 means not yet computed, so a hash that works out to 0 is recomputed on every call.
         // The steps fold in the descriptor, each field number with multiplier 37, each value with
         // 53 and the unknown fields with 29.
         if (this.memoizedHashCode != 0) {
            return this.memoizedHashCode;
         } else {
            int hash = 41;
            hash = 19 * hash + Api.descriptor.hashCode();
            hash = 37 * hash + 1;
            hash = 53 * hash + this.getEvent();
            hash = 37 * hash + 2;
            hash = 53 * hash + this.getBody().hashCode();
            hash = 29 * hash + this.unknownFields.hashCode();
            this.memoizedHashCode = hash;
            return hash;
         }
      }

      public static Proto parseFrom(byte[] data) throws InvalidProtocolBufferException {
         return PARSER.a(data);
      }

      public static Proto parseFrom(ByteString data) throws InvalidProtocolBufferException {
         return PARSER.c(data);
      }

      @Override
      public Message.Builder newBuilderForType() {
         return newBuilder();
      }

      public static Proto.Builder newBuilder() {
         return DEFAULT_INSTANCE.toBuilder();
      }

      @Override
      public Proto.Builder toBuilder() {
         Proto.Builder builder;
         // The default instance holds nothing to copy, so it gets a bare builder; any other
         // message is merged into a new builder field by field.
         if (this == DEFAULT_INSTANCE) {
            builder = new Proto.Builder();
         } else {
            builder = new Proto.Builder();
            builder.mergeFrom(this);
         }
         return builder;
      }

      @Override
      public Message getDefaultInstanceForType() {
         return DEFAULT_INSTANCE;
      }

      @Override
      public MessageLite getDefaultInstanceForType_2() {
         return DEFAULT_INSTANCE;
      }

      @Override
      public Parser<Proto> getParserForType() {
         return PARSER;
      }

      @Override
      public Message.Builder u(GeneratedMessageV3.BuilderParent parent) {
         // The builder is tied to the given parent, whereas newBuilder's builder passes null as
         // its parent.
         return new Proto.Builder(parent);
      }

      @Override
      public Object v(GeneratedMessageV3.UnusedPrivateParameter unused) {
         return new Proto();
      }

      /**
       * These static setters let Builder.T() write the private fields of a freshly created
       * message; the assigned value is also returned.
       */
      public static int setEvent(Proto message, int value) {
         return message.event_ = value;
      }

      public static ByteString setBody(Proto message, ByteString value) {
         return message.body_ = value;
      }

      public static final class Builder extends GeneratedMessageV3.Builder implements MessageOrBuilder {
         /**
          * Builder fields start at the same defaults as Proto, event 0 and an empty body.
          */
         public int event_;
         public ByteString body_ = ByteString.EMPTY;

         @Override
         public GeneratedMessageV3.FieldAccessorTable z() {
            GeneratedMessageV3.FieldAccessorTable table = Api.fieldAccessorTable;
            table.c(Proto.class, Proto.Builder.class);
            return table;
         }

         public Builder() {
            super(null);
            // reading the field makes sure Proto's static state is set up
            int i = Proto.EVENT_FIELD_NUMBER;
         }

         public Builder(GeneratedMessageV3.BuilderParent parent) {
            super(parent);
            // Touches Proto for the same reason as the no-argument constructor.
            int i = Proto.EVENT_FIELD_NUMBER;
         }

         @Override
         public Descriptors.Descriptor S() {
            return Api.descriptor;
         }

         @Override
         public Message getDefaultInstanceForType() {
            return Proto.getDefaultInstance();
         }

         @Override
         public MessageLite getDefaultInstanceForType_2() {
            return Proto.getDefaultInstance();
         }

         @Override
         public Proto build() {
            // build differs from T() only in checking isInitialized before handing out the
            // message.
            Proto result = this.T();
            if (!result.isInitialized()) {
               throw AbstractMessage.Builder.u(result);
            } else {
               return result;
            }
         }

         @Override
         public Proto T() {
            // The message is created from this builder and then gets event_ and body_ assigned;
            // since an int and an immutable ByteString are assigned, later changes to the
            // builder's fields do not alter the returned message.
            Proto result = new Proto(this);
            Proto.setEvent(result, this.event_);
            Proto.setBody(result, this.body_);
            this.D();
            return result;
         }

         @Override
         public Proto.Builder clone() {
            return (Proto.Builder)super.clone();
         }

         @Override
         public AbstractMessage.Builder n_4() {
            return clone();
         }

         @Override
         public GeneratedMessageV3.Builder F_2(Descriptors.FieldDescriptor field, Object value) {
            // F_2 and a do the same thing, as do v_4 and U: each looks up the field's accessor in
            // the table from z() and passes this builder and the value to it.
            GeneratedMessageV3.FieldAccessorTable.b(z(), field).f(this, value);
            return this;
         }

         @Override
         public Message.Builder a(Descriptors.FieldDescriptor field, Object value) {
            GeneratedMessageV3.FieldAccessorTable.b(z(), field).f(this, value);
            return this;
         }

         @Override
         public GeneratedMessageV3.Builder v_4(Descriptors.FieldDescriptor field, Object value) {
            GeneratedMessageV3.FieldAccessorTable.b(z(), field).a(this, value);
            return this;
         }

         @Override
         public Message.Builder U(Descriptors.FieldDescriptor field, Object value) {
            GeneratedMessageV3.FieldAccessorTable.b(z(), field).a(this, value);
            return this;
         }

         @Override
         public Message.Builder W(Message other) {
            // A Proto goes to the typed mergeFrom below; any other message goes to the superclass
            // q_4, the same call q_4 here makes.
            if (other instanceof Proto) {
               this.mergeFrom((Proto)other);
            } else {
               super.q_4(other);
            }
            return this;
         }

         @Override
         public AbstractMessage.Builder q_4(Message other) {
            if (other instanceof Proto) {
               this.mergeFrom((Proto)other);
            } else {
               super.q_4(other);
            }
            return this;
         }

         public Proto.Builder mergeFrom(Proto other) {
            // Merging the default instance changes nothing. Otherwise only non-default values
            // overwrite: merging event 0 into a builder holding 5 keeps 5, while event 7 replaces
            // it. Body is compared by reference with ByteString.EMPTY, so any other body object,
            // even an empty one, is copied. Unknown fields are merged, not replaced.
            if (other == Proto.getDefaultInstance()) {
               return this;
            } else {
               if (other.getEvent() != 0) {
                  this.event_ = other.getEvent();
                  this.E();
               }

               if (other.getBody() != ByteString.EMPTY) {
                  ByteString body = other.getBody();
                  Objects.requireNonNull(body);
                  this.body_ = body;
                  this.E();
               }

               this.mergeUnknownFields(other.unknownFields);
               this.E();
               return this;
            }
         }

         public Proto.Builder mergeFromStream(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            Proto parsedMessage = null;

            try {
               // On a parse error the catch takes parsedMessage from the exception before
               // rethrowing, and the finally block merges it whenever it is non-null, so fields
               // read before the failure still reach this builder.
               parsedMessage = (Proto)Proto.parser().d(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
               parsedMessage = (Proto)e.b();
               throw e.m();
            } finally {
               if (parsedMessage != null) {
                  this.mergeFrom(parsedMessage);
               }

            }

            return this;
         }

         @Override
         public MessageLite.Builder O(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            this.mergeFromStream(input, extensionRegistry);
            return this;
         }

         @Override
         public AbstractMessageLite.Builder j(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            this.mergeFromStream(input, extensionRegistry);
            return this;
         }

         @Override
         public AbstractMessage.Builder p_4(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            this.mergeFromStream(input, extensionRegistry);
            return this;
         }

         @Override
         public GeneratedMessageV3.Builder G_2(UnknownFieldSet unknownFields) {
            // G_2 and m0 store the given set in d directly, replacing what the builder held,
            // whereas C_2, t and mergeUnknownFields go through the superclass C_2.
            this.d = unknownFields;
            this.E();
            return this;
         }

         @Override
         public Message.Builder m0(UnknownFieldSet unknownFields) {
            this.d = unknownFields;
            this.E();
            return this;
         }

         @Override
         public GeneratedMessageV3.Builder C_2(UnknownFieldSet unknownFields) {
            return (Proto.Builder)super.C_2(unknownFields);
         }

         @Override
         public AbstractMessage.Builder t(UnknownFieldSet unknownFields) {
            return (Proto.Builder)super.C_2(unknownFields);
         }

         public final Proto.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
            return (Proto.Builder)super.C_2(unknownFields);
         }
      }
   }
}
