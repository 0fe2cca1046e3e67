/*
 * Lets Gson parse the area save reply into a ValueEntity; the parent callback is only stored.
 */
package com.cyrevo.club;

import com.google.gson.reflect.TypeToken;
import com.cyrevo.entity.ValueEntity;

class ValueTypeToken extends TypeToken<ValueEntity>
{
    final ClubAreaResultCallback parent;

    
    ValueTypeToken(ClubAreaResultCallback clubareaResultCallback)
    {
        parent = clubareaResultCallback;
    }
}
