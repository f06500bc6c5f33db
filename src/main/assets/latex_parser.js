// Typesets the TeX in the page once KaTeX has loaded: besides auto-render's default delimiters
// ($$..$$, \(..\), \[..\]) it also takes inline $..$.
document.addEventListener("DOMContentLoaded", function () {
    if (typeof renderMathInElement !== "function") {
        return;
    }
    renderMathInElement(document.body, {
        delimiters: [
            {left: "$$", right: "$$", display: true},
            {left: "\\[", right: "\\]", display: true},
            {left: "\\(", right: "\\)", display: false},
            {left: "$", right: "$", display: false}
        ],
        throwOnError: false
    });
});
