package com.telmebex.core.proto;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Timestamp;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public final class FeatureTogglesProto extends GeneratedMessageLite<FeatureTogglesProto, FeatureTogglesProto.FeatureTogglesBuilder> implements MessageLiteOrBuilder {
    public static final int FEATURETOGGLES_FIELD_NUMBER = 1;
    public static final int LAST_UPDATED_FIELD_NUMBER = 2;
    private static volatile Parser<FeatureTogglesProto> PARSER;
    private static final FeatureTogglesProto DEFAULT_INSTANCE = new FeatureTogglesProto();
    private Timestamp lastUpdated_;
    private Internal.ProtobufList<FeatureToggleProto> featureToggles_ = GeneratedMessageLite.emptyProtobufList();

    static {
        GeneratedMessageLite.registerDefaultInstance(FeatureTogglesProto.class, DEFAULT_INSTANCE);
    }

    private FeatureTogglesProto() {
    }

    // Entry points for the builder, which cannot reach the private setters directly.
    static void addAllToFeatureToggles(final FeatureTogglesProto withAllFeatureToggles, final Iterable values) {
        withAllFeatureToggles.addAllFeatureToggles(values);
    }

    private void addAllFeatureToggles(final Iterable<? extends FeatureToggleProto> values) {
        ensureFeatureTogglesIsMutable();
        AbstractMessageLite.addAll(values, this.featureToggles_);
    }

    private void addFeatureToggles(final FeatureToggleProto value) {
        value.getClass();
        ensureFeatureTogglesIsMutable();
        this.featureToggles_.add(value);
    }

    static void applyLastUpdated(final FeatureTogglesProto withLastUpdated, final Timestamp value) {
        withLastUpdated.setLastUpdated(value);
    }

    static FeatureTogglesProto defaultInstance() {
        return FeatureTogglesProto.DEFAULT_INSTANCE;
    }

    private void clearFeatureToggles() {
        this.featureToggles_ = GeneratedMessageLite.emptyProtobufList();
    }

    private void clearLastUpdated() {
        this.lastUpdated_ = null;
    }

    // Replaces the shared immutable list with a mutable copy before it is changed.
    private void ensureFeatureTogglesIsMutable() {
        final Internal.ProtobufList<FeatureToggleProto> list = this.featureToggles_;
        if (!list.isModifiable()) {
            this.featureToggles_ = GeneratedMessageLite.mutableCopy(list);
        }
    }

    public static FeatureTogglesProto getDefaultInstance() {
        return FeatureTogglesProto.DEFAULT_INSTANCE;
    }

    private void mergeLastUpdated(final Timestamp timestamp) {
        timestamp.getClass();
        final Timestamp lastUpdated_ = this.lastUpdated_;
        if (lastUpdated_ != null && lastUpdated_ != Timestamp.getDefaultInstance()) {
            this.lastUpdated_ = Timestamp.newBuilder(this.lastUpdated_).mergeFrom(timestamp).buildPartial();
            return;
        }
        this.lastUpdated_ = timestamp;
    }

    public static FeatureTogglesBuilder newBuilder() {
        return (FeatureTogglesBuilder)FeatureTogglesProto.DEFAULT_INSTANCE.createBuilder();
    }

    public static FeatureTogglesProto parseDelimitedFrom(final InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(FeatureTogglesProto.DEFAULT_INSTANCE, inputStream);
    }

    public static FeatureTogglesProto parseFrom(final ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(FeatureTogglesProto.DEFAULT_INSTANCE, byteBuffer);
    }

    public static Parser<FeatureTogglesProto> parser() {
        return FeatureTogglesProto.DEFAULT_INSTANCE.getParserForType();
    }

    private void removeFeatureToggles(final int index) {
        this.ensureFeatureTogglesIsMutable();
        this.featureToggles_.remove(index);
    }

    private void setFeatureToggles(final int index, final FeatureToggleProto e) {
        e.getClass();
        this.ensureFeatureTogglesIsMutable();
        this.featureToggles_.set(index, e);
    }

    private void setLastUpdated(final Timestamp lastUpdated_) {
        lastUpdated_.getClass();
        this.lastUpdated_ = lastUpdated_;
    }

    @Override
    protected final Object dynamicMethod(final GeneratedMessageLite.MethodToInvoke method, final Object o, final Object o2) {
        switch (method) {
            default: {
                throw new UnsupportedOperationException();
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                return (byte)1;
            }
            case GET_PARSER: {
                Parser<FeatureTogglesProto> parser;
                if ((parser = FeatureTogglesProto.PARSER) == null) {
                    synchronized (FeatureTogglesProto.class) {
                        Parser<FeatureTogglesProto> parser2;
                        if ((parser2 = FeatureTogglesProto.PARSER) == null) {
                            parser2 = new GeneratedMessageLite.DefaultInstanceBasedParser<FeatureTogglesProto>(FeatureTogglesProto.DEFAULT_INSTANCE);
                            FeatureTogglesProto.PARSER = parser2;
                        }
                        return parser2;
                    }
                }
                return parser;
            }
            case GET_DEFAULT_INSTANCE: {
                return FeatureTogglesProto.DEFAULT_INSTANCE;
            }
            case BUILD_MESSAGE_INFO: {
                return GeneratedMessageLite.newMessageInfo(FeatureTogglesProto.DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0001\u0000\u0001\u001b\u0002\t", new Object[] { "featureToggles_", FeatureToggleProto.class, "lastUpdated_" });
            }
            case NEW_BUILDER: {
                return new FeatureTogglesBuilder();
            }
            case NEW_MUTABLE_INSTANCE: {
                return new FeatureTogglesProto();
            }
        }
    }

    public FeatureToggleProto getFeatureToggles(final int index) {
        return this.featureToggles_.get(index);
    }

    public int getFeatureTogglesCount() {
        return this.featureToggles_.size();
    }

    public List<FeatureToggleProto> getFeatureTogglesList() {
        return this.featureToggles_;
    }

    public FeatureTogglesOrBuilder getFeatureTogglesOrBuilder(final int index) {
        return this.featureToggles_.get(index);
    }

    public List<? extends FeatureTogglesOrBuilder> getFeatureTogglesOrBuilderList() {
        return this.featureToggles_;
    }

    public Timestamp getLastUpdated() {
        final Timestamp lastUpdated_ = this.lastUpdated_;
        if (lastUpdated_ == null) {
            return Timestamp.getDefaultInstance();
        }
        return lastUpdated_;
    }

    public boolean hasLastUpdated() {
        return this.lastUpdated_ != null;
    }

    public static FeatureTogglesBuilder newBuilder(final FeatureTogglesProto featureTogglesProto) {
        return (FeatureTogglesBuilder)FeatureTogglesProto.DEFAULT_INSTANCE.createBuilder(featureTogglesProto);
    }

    public static FeatureTogglesProto parseDelimitedFrom(final InputStream inputStream, final ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(FeatureTogglesProto.DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static FeatureTogglesProto parseFrom(final ByteBuffer byteBuffer, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(FeatureTogglesProto.DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
    }

    public static FeatureTogglesProto parseFrom(final ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(FeatureTogglesProto.DEFAULT_INSTANCE, data);
    }

    private void addFeatureToggles(final int n, final FeatureToggleProto e) {
        e.getClass();
        this.ensureFeatureTogglesIsMutable();
        this.featureToggles_.add(n, e);
    }

    public static FeatureTogglesProto parseFrom(final ByteString data, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(FeatureTogglesProto.DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static FeatureTogglesProto parseFrom(final byte[] array) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(FeatureTogglesProto.DEFAULT_INSTANCE, array);
    }

    public static FeatureTogglesProto parseFrom(final byte[] array, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(FeatureTogglesProto.DEFAULT_INSTANCE, array, extensionRegistry);
    }

    public static FeatureTogglesProto parseFrom(final InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(FeatureTogglesProto.DEFAULT_INSTANCE, inputStream);
    }

    public static FeatureTogglesProto parseFrom(final InputStream inputStream, final ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(FeatureTogglesProto.DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static FeatureTogglesProto parseFrom(final CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(FeatureTogglesProto.DEFAULT_INSTANCE, input);
    }

    public static FeatureTogglesProto parseFrom(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(FeatureTogglesProto.DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static final class FeatureTogglesBuilder extends GeneratedMessageLite.Builder<FeatureTogglesProto, FeatureTogglesBuilder> implements MessageLiteOrBuilder
    {
        public FeatureTogglesBuilder addAllFeatureToggles(final Iterable<? extends FeatureToggleProto> iterable) {
            this.copyOnWrite();
            FeatureTogglesProto.addAllToFeatureToggles(this.instance, iterable);
            return this;
        }

        public FeatureTogglesBuilder clearFeatureToggles() {
            this.copyOnWrite();
            this.instance.clearFeatureToggles();
            return this;
        }

        public FeatureTogglesBuilder setLastUpdated(final Timestamp timestamp) {
            this.copyOnWrite();
            FeatureTogglesProto.applyLastUpdated(this.instance, timestamp);
            return this;
        }

        private FeatureTogglesBuilder() {
            super(FeatureTogglesProto.defaultInstance());
        }
    }

    public interface FeatureTogglesOrBuilder extends MessageLiteOrBuilder
    {
    }

    public static final class FeatureToggleProto extends GeneratedMessageLite<FeatureToggleProto, FeatureToggleProto.FeatureToggleBuilder> implements FeatureTogglesOrBuilder {
        public static final int ID_FIELD_NUMBER = 1;
        private static volatile Parser<FeatureToggleProto> PARSER;
        public static final int VALUE_FIELD_NUMBER = 2;
        private static final FeatureToggleProto DEFAULT_INSTANCE = new FeatureToggleProto();
        private String id_ = "";
        private FeatureToggleValueProto value_;

        static {
            GeneratedMessageLite.registerDefaultInstance(FeatureToggleProto.class, DEFAULT_INSTANCE);
        }

        private FeatureToggleProto() {
        }

        // Entry points for the builder, which cannot reach the private setters directly.
        static void applyId(final FeatureToggleProto featureToggleProto, final String s) {
            featureToggleProto.setId(s);
        }

        static void applyValue(final FeatureToggleProto featureToggleProto, final FeatureToggleValueProto featureToggleValueProto) {
            featureToggleProto.setValue(featureToggleValueProto);
        }

        static FeatureToggleProto defaultInstance() {
            return FeatureToggleProto.DEFAULT_INSTANCE;
        }

        private void clearId() {
            this.id_ = getDefaultInstance().getId();
        }

        private void clearValue() {
            this.value_ = null;
        }

        public static FeatureToggleProto getDefaultInstance() {
            return FeatureToggleProto.DEFAULT_INSTANCE;
        }

        private void mergeValue(final FeatureToggleValueProto featureToggleValueProto) {
            featureToggleValueProto.getClass();
            final FeatureToggleValueProto value_ = this.value_;
            if (value_ != null && value_ != FeatureToggleValueProto.getDefaultInstance()) {
                this.value_ = FeatureToggleValueProto.newBuilder(this.value_).mergeFrom(featureToggleValueProto).buildPartial();
                return;
            }
            this.value_ = featureToggleValueProto;
        }

        public static FeatureToggleBuilder newBuilder() {
            return (FeatureToggleBuilder)FeatureToggleProto.DEFAULT_INSTANCE.createBuilder();
        }

        public static FeatureToggleProto parseDelimitedFrom(final InputStream inputStream) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(FeatureToggleProto.DEFAULT_INSTANCE, inputStream);
        }

        public static FeatureToggleProto parseFrom(final ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(FeatureToggleProto.DEFAULT_INSTANCE, byteBuffer);
        }

        public static Parser<FeatureToggleProto> parser() {
            return FeatureToggleProto.DEFAULT_INSTANCE.getParserForType();
        }

        private void setId(final String id_) {
            id_.getClass();
            this.id_ = id_;
        }

        private void setIdBytes(final ByteString bytes) {
            AbstractMessageLite.checkByteStringIsUtf8(bytes);
            this.id_ = bytes.toStringUtf8();
        }

        private void setValue(final FeatureToggleValueProto value_) {
            value_.getClass();
            this.value_ = value_;
        }

        @Override
        protected final Object dynamicMethod(final GeneratedMessageLite.MethodToInvoke method, final Object o, final Object o2) {
            switch (method) {
                default: {
                    throw new UnsupportedOperationException();
                }
                case SET_MEMOIZED_IS_INITIALIZED: {
                    return null;
                }
                case GET_MEMOIZED_IS_INITIALIZED: {
                    return (byte)1;
                }
                case GET_PARSER: {
                    Parser<FeatureToggleProto> parser;
                    if ((parser = FeatureToggleProto.PARSER) == null) {
                        synchronized (FeatureToggleProto.class) {
                            Parser<FeatureToggleProto> parser2;
                            if ((parser2 = FeatureToggleProto.PARSER) == null) {
                                parser2 = new GeneratedMessageLite.DefaultInstanceBasedParser<FeatureToggleProto>(FeatureToggleProto.DEFAULT_INSTANCE);
                                FeatureToggleProto.PARSER = parser2;
                            }
                            return parser2;
                        }
                    }
                    return parser;
                }
                case GET_DEFAULT_INSTANCE: {
                    return FeatureToggleProto.DEFAULT_INSTANCE;
                }
                case BUILD_MESSAGE_INFO: {
                    return GeneratedMessageLite.newMessageInfo(FeatureToggleProto.DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0208\u0002\t", new Object[] { "id_", "value_" });
                }
                case NEW_BUILDER: {
                    return new FeatureToggleBuilder();
                }
                case NEW_MUTABLE_INSTANCE: {
                    return new FeatureToggleProto();
                }
            }
        }

        public String getId() {
            return this.id_;
        }

        public ByteString getIdBytes() {
            return ByteString.copyFromUtf8(this.id_);
        }

        public FeatureToggleValueProto getValue() {
            final FeatureToggleValueProto value_ = this.value_;
            if (value_ == null) {
                return FeatureToggleValueProto.getDefaultInstance();
            }
            return value_;
        }

        public boolean hasValue() {
            return this.value_ != null;
        }

        public static FeatureToggleBuilder newBuilder(final FeatureToggleProto featureToggleProto) {
            return (FeatureToggleBuilder)FeatureToggleProto.DEFAULT_INSTANCE.createBuilder(featureToggleProto);
        }

        public static FeatureToggleProto parseDelimitedFrom(final InputStream inputStream, final ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(FeatureToggleProto.DEFAULT_INSTANCE, inputStream, extensionRegistry);
        }

        public static FeatureToggleProto parseFrom(final ByteBuffer byteBuffer, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(FeatureToggleProto.DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
        }

        public static FeatureToggleProto parseFrom(final ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(FeatureToggleProto.DEFAULT_INSTANCE, data);
        }

        public static FeatureToggleProto parseFrom(final ByteString data, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(FeatureToggleProto.DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static FeatureToggleProto parseFrom(final byte[] array) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(FeatureToggleProto.DEFAULT_INSTANCE, array);
        }

        public static FeatureToggleProto parseFrom(final byte[] array, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(FeatureToggleProto.DEFAULT_INSTANCE, array, extensionRegistry);
        }

        public static FeatureToggleProto parseFrom(final InputStream inputStream) throws IOException {
            return GeneratedMessageLite.parseFrom(FeatureToggleProto.DEFAULT_INSTANCE, inputStream);
        }

        public static FeatureToggleProto parseFrom(final InputStream inputStream, final ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(FeatureToggleProto.DEFAULT_INSTANCE, inputStream, extensionRegistry);
        }

        public static FeatureToggleProto parseFrom(final CodedInputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(FeatureToggleProto.DEFAULT_INSTANCE, input);
        }

        public static FeatureToggleProto parseFrom(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(FeatureToggleProto.DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static final class FeatureToggleBuilder extends GeneratedMessageLite.Builder<FeatureToggleProto, FeatureToggleBuilder> implements FeatureTogglesOrBuilder
        {
            public FeatureToggleBuilder setId(final String s) {
                this.copyOnWrite();
                FeatureToggleProto.applyId(this.instance, s);
                return this;
            }

            public FeatureToggleBuilder setValue(final FeatureToggleValueProto featureToggleValueProto) {
                this.copyOnWrite();
                FeatureToggleProto.applyValue(this.instance, featureToggleValueProto);
                return this;
            }

            private FeatureToggleBuilder() {
                super(FeatureToggleProto.defaultInstance());
            }
        }
    }

    public static final class FeatureToggleValueProto extends GeneratedMessageLite<FeatureToggleValueProto, FeatureToggleValueProto.FeatureToggleValueBuilder> implements MessageLiteOrBuilder {
        public static final int ENABLED_FIELD_NUMBER = 1;
        public static final int ENDDATE_FIELD_NUMBER = 3;
        private static volatile Parser<FeatureToggleValueProto> PARSER;
        public static final int STARTDATE_FIELD_NUMBER = 2;
        private static final FeatureToggleValueProto DEFAULT_INSTANCE = new FeatureToggleValueProto();
        // Presence bits: 0x1 = startDate, 0x2 = endDate.
        private int bitField0_;
        private boolean enabled_;
        private String startDate_;
        private String endDate_;

        static {
            GeneratedMessageLite.registerDefaultInstance(FeatureToggleValueProto.class, FeatureToggleValueProto.DEFAULT_INSTANCE);
        }

        private FeatureToggleValueProto() {
            this.startDate_ = "";
            this.endDate_ = "";
        }

        // Entry points for the builder, which cannot reach the private setters directly.
        static void applyEnabled(final FeatureToggleValueProto featureToggleValueProto, final boolean b) {
            featureToggleValueProto.setEnabled(b);
        }

        static void applyEndDate(final FeatureToggleValueProto featureToggleValueProto, final String s) {
            featureToggleValueProto.setEndDate(s);
        }

        static void applyStartDate(final FeatureToggleValueProto featureToggleValueProto, final String s) {
            featureToggleValueProto.setStartDate(s);
        }

        private void clearEnabled() {
            this.enabled_ = false;
        }

        private void clearEndDate() {
            this.bitField0_ &= 0xFFFFFFFD;
            this.endDate_ = getDefaultInstance().getEndDate();
        }

        private void clearStartDate() {
            this.bitField0_ &= 0xFFFFFFFE;
            this.startDate_ = getDefaultInstance().getStartDate();
        }

        static FeatureToggleValueProto defaultInstance() {
            return FeatureToggleValueProto.DEFAULT_INSTANCE;
        }

        public static FeatureToggleValueProto getDefaultInstance() {
            return FeatureToggleValueProto.DEFAULT_INSTANCE;
        }

        public static FeatureToggleValueBuilder newBuilder() {
            return (FeatureToggleValueBuilder)FeatureToggleValueProto.DEFAULT_INSTANCE.createBuilder();
        }

        public static FeatureToggleValueProto parseDelimitedFrom(final InputStream inputStream) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(FeatureToggleValueProto.DEFAULT_INSTANCE, inputStream);
        }

        public static FeatureToggleValueProto parseFrom(final ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(FeatureToggleValueProto.DEFAULT_INSTANCE, byteBuffer);
        }

        public static Parser<FeatureToggleValueProto> parser() {
            return FeatureToggleValueProto.DEFAULT_INSTANCE.getParserForType();
        }

        private void setEnabled(final boolean enabled_) {
            this.enabled_ = enabled_;
        }

        private void setEndDate(final String endDate_) {
            endDate_.getClass();
            this.bitField0_ |= 0x2;
            this.endDate_ = endDate_;
        }

        private void setEndDateBytes(final ByteString bytes) {
            AbstractMessageLite.checkByteStringIsUtf8(bytes);
            this.endDate_ = bytes.toStringUtf8();
            this.bitField0_ |= 0x2;
        }

        private void setStartDate(final String startDate_) {
            startDate_.getClass();
            this.bitField0_ |= 0x1;
            this.startDate_ = startDate_;
        }

        private void setStartDateBytes(final ByteString bytes) {
            AbstractMessageLite.checkByteStringIsUtf8(bytes);
            this.startDate_ = bytes.toStringUtf8();
            this.bitField0_ |= 0x1;
        }

        @Override
        protected final Object dynamicMethod(final GeneratedMessageLite.MethodToInvoke method, final Object o, final Object o2) {
            switch (method) {
                default: {
                    throw new UnsupportedOperationException();
                }
                case SET_MEMOIZED_IS_INITIALIZED: {
                    return null;
                }
                case GET_MEMOIZED_IS_INITIALIZED: {
                    return (byte)1;
                }
                case GET_PARSER: {
                    Parser<FeatureToggleValueProto> parser;
                    if ((parser = FeatureToggleValueProto.PARSER) == null) {
                        synchronized (FeatureToggleValueProto.class) {
                            Parser<FeatureToggleValueProto> parser2;
                            if ((parser2 = FeatureToggleValueProto.PARSER) == null) {
                                parser2 = new GeneratedMessageLite.DefaultInstanceBasedParser<FeatureToggleValueProto>(FeatureToggleValueProto.DEFAULT_INSTANCE);
                                FeatureToggleValueProto.PARSER = parser2;
                            }
                            return parser2;
                        }
                    }
                    return parser;
                }
                case GET_DEFAULT_INSTANCE: {
                    return FeatureToggleValueProto.DEFAULT_INSTANCE;
                }
                case BUILD_MESSAGE_INFO: {
                    return GeneratedMessageLite.newMessageInfo(FeatureToggleValueProto.DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0001\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0007\u0002\u1208\u0000\u0003\u1208\u0001", new Object[] { "bitField0_", "enabled_", "startDate_", "endDate_" });
                }
                case NEW_BUILDER: {
                    return new FeatureToggleValueBuilder();
                }
                case NEW_MUTABLE_INSTANCE: {
                    return new FeatureToggleValueProto();
                }
            }
        }

        public boolean getEnabled() {
            return this.enabled_;
        }

        public String getEndDate() {
            return this.endDate_;
        }

        public ByteString getEndDateBytes() {
            return ByteString.copyFromUtf8(this.endDate_);
        }

        public String getStartDate() {
            return this.startDate_;
        }

        public ByteString getStartDateBytes() {
            return ByteString.copyFromUtf8(this.startDate_);
        }

        public boolean hasEndDate() {
            return (this.bitField0_ & 0x2) != 0x0;
        }

        public boolean hasStartDate() {
            return (this.bitField0_ & 0x1) != 0x0;
        }

        public static FeatureToggleValueBuilder newBuilder(final FeatureToggleValueProto featureToggleValueProto) {
            return (FeatureToggleValueBuilder)FeatureToggleValueProto.DEFAULT_INSTANCE.createBuilder(featureToggleValueProto);
        }

        public static FeatureToggleValueProto parseDelimitedFrom(final InputStream inputStream, final ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(FeatureToggleValueProto.DEFAULT_INSTANCE, inputStream, extensionRegistry);
        }

        public static FeatureToggleValueProto parseFrom(final ByteBuffer byteBuffer, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(FeatureToggleValueProto.DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
        }

        public static FeatureToggleValueProto parseFrom(final ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(FeatureToggleValueProto.DEFAULT_INSTANCE, data);
        }

        public static FeatureToggleValueProto parseFrom(final ByteString data, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(FeatureToggleValueProto.DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static FeatureToggleValueProto parseFrom(final byte[] array) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(FeatureToggleValueProto.DEFAULT_INSTANCE, array);
        }

        public static FeatureToggleValueProto parseFrom(final byte[] array, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(FeatureToggleValueProto.DEFAULT_INSTANCE, array, extensionRegistry);
        }

        public static FeatureToggleValueProto parseFrom(final InputStream inputStream) throws IOException {
            return GeneratedMessageLite.parseFrom(FeatureToggleValueProto.DEFAULT_INSTANCE, inputStream);
        }

        public static FeatureToggleValueProto parseFrom(final InputStream inputStream, final ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(FeatureToggleValueProto.DEFAULT_INSTANCE, inputStream, extensionRegistry);
        }

        public static FeatureToggleValueProto parseFrom(final CodedInputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(FeatureToggleValueProto.DEFAULT_INSTANCE, input);
        }

        public static FeatureToggleValueProto parseFrom(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(FeatureToggleValueProto.DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static final class FeatureToggleValueBuilder extends GeneratedMessageLite.Builder<FeatureToggleValueProto, FeatureToggleValueBuilder> implements MessageLiteOrBuilder
        {
            public FeatureToggleValueBuilder setEnabled(final boolean b) {
                this.copyOnWrite();
                FeatureToggleValueProto.applyEnabled(this.instance, b);
                return this;
            }

            public FeatureToggleValueBuilder setEndDate(final String s) {
                this.copyOnWrite();
                FeatureToggleValueProto.applyEndDate(this.instance, s);
                return this;
            }

            public FeatureToggleValueBuilder setStartDate(final String s) {
                this.copyOnWrite();
                FeatureToggleValueProto.applyStartDate(this.instance, s);
                return this;
            }

            private FeatureToggleValueBuilder() {
                super(FeatureToggleValueProto.defaultInstance());
            }
        }
    }
}
