/*
 * Turns a packed image string into a list of maps, one per record. Records are split on "||^||"
 * and fields on "|^|", with field 0 as image_id and field 1 as image_url, and each map is marked
 * as "uploaded". Any exception is printed, and the entries gathered so far are returned.
 */
package dalroRel

import android.util.Log

fun getSplitedData(allImagesData : String) : ArrayList<HashMap<String, String>> {

    var allImagesList : ArrayList<HashMap<String, String>> = ArrayList()
    try {
        val allImagesDataArrayFirst = allImagesData.split("||^||")
        Log.e("TAG", "allImagesDataArrayFirst : $allImagesDataArrayFirst")

        if (allImagesDataArrayFirst.isNotEmpty()){
            for (i in 0 until  allImagesDataArrayFirst.size) {
                val allImagesDataArrayData = allImagesDataArrayFirst[i]
                Log.e("TAG", "allImagesDataArrayData : $allImagesDataArrayData")
                val allImagesHashMap = HashMap<String,String>()
                val allImagesDataArrayFinal = allImagesDataArrayData.split("|^|")
                // Records with fewer than two fields are dropped. For example, "7|^|a.jpg||^||x"
                // gives one map with id 7 and URL a.jpg, while an empty input gives an empty list.
                if (allImagesDataArrayFinal.size < 2) continue
                Log.e("TAG", "allImagesDataArrayIDs : "+allImagesDataArrayFinal[0])
                Log.e("TAG", "allImagesDataArrayPAth : "+allImagesDataArrayFinal[1])
                allImagesHashMap["image_url"] = allImagesDataArrayFinal[1]
                allImagesHashMap["image_id"] =  allImagesDataArrayFinal[0]
                allImagesHashMap["image_status"] = "uploaded"
                allImagesList.add(allImagesHashMap)
            }
        }

    }catch (ex : Exception){
        ex.printStackTrace()
    }
    return allImagesList
}
