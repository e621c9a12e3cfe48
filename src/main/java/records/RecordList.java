package records;

import java.util.ArrayList;

/** The records a batch signal yields. */
public class RecordList extends ArrayList<DataRecord> {

    public RecordList(int initialCapacity) {
        super(initialCapacity);
    }
}
