package r1;

import androidx.room.util.TableInfo;

import java.util.List;

/** One expected foreign key of a table. */
public final class j_2 {
    public final TableInfo.ForeignKey foreignKey;

    public j_2(String referenceTable, String onDelete, String onUpdate, List<String> columnNames,
            List<String> referenceColumnNames) {
        this.foreignKey = new TableInfo.ForeignKey(referenceTable, onDelete, onUpdate, columnNames, referenceColumnNames);
    }
}
