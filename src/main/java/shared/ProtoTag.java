package shared;

/* The protobuf tag of a field. */
public interface ProtoTag {
    int tag();
}
