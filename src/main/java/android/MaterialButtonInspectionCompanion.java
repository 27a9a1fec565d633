/*
 * Layout-inspector companion that exposes one int property of MaterialButton, its icon padding.
 * mapProperties must run first: it stores the attribute id the mapper returns and sets
 * propertiesMapped. After that, each readProperties call reports the button's current icon padding
 * under that id.
 */
package android;

import android.view.inspector.InspectionCompanion;
import android.view.inspector.PropertyMapper;
import android.view.inspector.PropertyReader;

import com.google.android.material.button.MaterialButton;

public final class MaterialButtonInspectionCompanion implements InspectionCompanion<MaterialButton> {
  public int iconPaddingAttr;
  public boolean propertiesMapped = false;

  @Override
  public void mapProperties(PropertyMapper propertyMapper) {
    iconPaddingAttr =
        propertyMapper.mapInt("iconPadding", com.google.android.material.R.attr.iconPadding);

    propertiesMapped = true;
  }

  @Override
  public void readProperties(MaterialButton node, PropertyReader propertyReader) {
    readIconPadding(node, propertyReader);
  }

  public void readIconPadding(
      MaterialButton materialButton, PropertyReader propertyReader) {
    // Reading before mapping throws, because iconPaddingAttr would still hold its default 0.
    if (!propertiesMapped) {
      throw new InspectionCompanion.UninitializedPropertyMapException();
    }
    propertyReader.readInt(iconPaddingAttr, materialButton.getIconPadding());
  }
}
