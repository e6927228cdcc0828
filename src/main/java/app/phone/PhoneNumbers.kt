package app.phone

/**
 * Strips everything but digits from both arguments, drops one leading zero and prepends the code
 * unless the number already starts with it. For example, "(012) 345" with "+20" becomes "012345",
 * then "12345", then "2012345".
 */
fun withCountryCode(raw: String, countryCode: String): String {
    val cleanCode = countryCode.digitsOnly()
    var cleanNumber = raw.digitsOnly()
    if (!cleanNumber.startsWith(cleanCode)) {
        // Only a single leading zero is removed, so "00123" keeps one zero.
        if (cleanNumber.startsWith("0")) cleanNumber = cleanNumber.drop(1)
        cleanNumber = "$cleanCode$cleanNumber"
    }
    return cleanNumber
}

/**
 * Char.isDigit accepts any Unicode decimal digit, not only ASCII 0-9.
 */
fun String.digitsOnly(): String = filter { it.isDigit() }

/** Pairs of codes. */
val shortCodeMap = listOf(
    Pair("42003", "42007"), Pair("42403", "42404"), Pair("63401", "63405"),
    Pair("42602", "42603"), Pair("41902", "41901"), Pair("42004", "42002")
)

/** Number prefixes, each paired with a code. */
val longCodeMap = listOf(
    Pair("2010", "60202"), Pair("2012", "60201"), Pair("2011", "60203"),
    Pair("2015", "60204"),
    Pair("2162", "60503"), Pair("2165", "60501"), Pair("2169", "60502"),
    Pair("221", "60801"),
    Pair("96655", "42001"), Pair("96653", "42001"), Pair("96650", "42001"),
    Pair("966576", "42006"), Pair("966577", "42006"), Pair("966578", "42006"), Pair("966579", "42006"),
    Pair("966570", "42005"), Pair("966571", "42005"), Pair("966572", "42005"), Pair("966573", "42005"),
    Pair("96654", "42007"), Pair("96656", "42007"),
    Pair("96658", "42002"), Pair("96659", "42002"),
    Pair("966574", "42008"), Pair("966575", "42008"),
    Pair("9659", "41901"), Pair("9656", "41903"), Pair("9655", "41904"),
    Pair("97332", "42601"), Pair("97338", "42601"), Pair("97339", "42601"),
    Pair("97333", "42604"), Pair("97334", "42604"), Pair("97335", "42604"),
    Pair("97336", "42603"),
    Pair("96479", "41830"), Pair("96478", "41830"), Pair("96477", "41805"),
    Pair("96475", "41840"), Pair("96473", "41840"),
    Pair("96279", "41601"),
    Pair("96277", "41677"),
    Pair("96278", "41603"),
    Pair("2499", "63405"),
    Pair("2491", "63407"),
    Pair("9747", "42702"), Pair("97430", "42702"), Pair("97431", "42702"),
    Pair("97433", "42701"), Pair("9744", "42701"), Pair("9745", "42701"), Pair("9746", "42701"),
    Pair("212", "60400"),
    Pair("97155", "42404"),
    Pair("97150", "42402"), Pair("97154", "42402"), Pair("97156", "42402")
)
